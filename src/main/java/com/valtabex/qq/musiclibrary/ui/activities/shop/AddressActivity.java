/*
 * Shows the user's shipping addresses and also acts as the editor for a single address, choosing
 * the mode from the boolean extra "edit" at start. In list mode it asks MallPresenter for the
 * list, renders rows through the inner AddressAdapter, and opens a second copy of itself in edit
 * mode with request code 102. A 101 result from that copy makes the list reload. In edit mode it
 * prefills the form from extras, validates it in saveAddress and hands it to
 * MallPresenter.addUserAddress. Picking a row returns that address to the caller.
 */
package com.valtabex.qq.musiclibrary.ui.activities.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.service.model.AddressListEntity;
import com.valtabex.qq.musiclibrary.service.model.CommitOrderResultEntity;
import com.valtabex.qq.musiclibrary.service.model.CourseDetailListEntity;
import com.valtabex.qq.musiclibrary.service.model.CourseListEntity;
import com.valtabex.qq.musiclibrary.service.model.FirstPageParamEntity;
import com.valtabex.qq.musiclibrary.service.model.MallClassifyEntity;
import com.valtabex.qq.musiclibrary.service.model.MallGoodsDetailEntity;
import com.valtabex.qq.musiclibrary.service.model.MallGoodsEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;
import com.valtabex.qq.musiclibrary.service.presenter.MallPresenter;
import com.valtabex.qq.musiclibrary.service.view.MallView;
import com.valtabex.qq.musiclibrary.utils.CommonUtils;
import com.valtabex.qq.musiclibrary.utils.PopDialogUtils;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 收货地址
 * 列表模式（确认订单、订单详情 requestCode 100 打开）：选择地址后 resultCode 101 返回
 * addressId、name、phone、detailAddress；可删除、设为默认、新增、编辑。
 * 编辑模式（extra "edit"=true，由列表模式 requestCode 102 打开）：保存成功后 MallPresenter.addUserAddress
 * 以 resultCode 101 关闭本页，列表刷新。
 */
public class AddressActivity extends BaseActivity implements MallView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_address_list)
    LinearLayout mLlAddressList;
    @BindView(R.id.rv_address)
    RecyclerView mRvAddress;
    @BindView(R.id.ll_address_edit)
    LinearLayout mLlAddressEdit;
    @BindView(R.id.edt_address_name)
    EditText mEdtAddressName;
    @BindView(R.id.edt_address_phone)
    EditText mEdtAddressPhone;
    @BindView(R.id.edt_province)
    EditText mEdtProvince;
    @BindView(R.id.edt_city)
    EditText mEdtCity;
    @BindView(R.id.edt_region)
    EditText mEdtRegion;
    @BindView(R.id.edt_detail_address)
    EditText mEdtDetailAddress;
    @BindView(R.id.cb_default)
    CheckBox mCbDefault;
    /**
     * Created and attached in init before either mode sends a request. Results come back through
     * the MallView callbacks below.
     */
    private MallPresenter mMallPresenter;
    /**
     * Only created in list mode; it stays null in edit mode.
     */
    private AddressAdapter mAddressAdapter;
    private boolean isEdit;
    /**
     * Passed unchanged as the last argument of addUserAddress.
     */
    private int addressId;//编辑的地址id，0为新增

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mMallPresenter = new MallPresenter(this);
        mMallPresenter.onCreate();
        mMallPresenter.attachView(this);
        // A missing extra defaults to false, which selects list mode.
        isEdit = getIntent().getBooleanExtra("edit", false);
        if (isEdit) {
            mLlAddressList.setVisibility(View.GONE);
            mLlAddressEdit.setVisibility(View.VISIBLE);
            // The add button sends only edit=true, so this reads 0 and the empty add form is
            // shown.
            addressId = getIntent().getIntExtra("addressId", 0);
            if (addressId == 0) {
                mTvTitle.setText("新增收货地址");
            } else {
                mTvTitle.setText("编辑收货地址");
                mEdtAddressName.setText(getIntent().getStringExtra("name"));
                mEdtAddressPhone.setText(getIntent().getStringExtra("phone"));
                mEdtProvince.setText(getIntent().getStringExtra("province"));
                mEdtCity.setText(getIntent().getStringExtra("city"));
                mEdtRegion.setText(getIntent().getStringExtra("region"));
                mEdtDetailAddress.setText(getIntent().getStringExtra("detailAddress"));
                // The box is ticked only when type is exactly 1. A missing type reads as 0 and
                // leaves it unchecked.
                mCbDefault.setChecked(getIntent().getIntExtra("type", 0) == 1);
            }
        } else {
            mTvTitle.setText("收货地址");
            mLlAddressList.setVisibility(View.VISIBLE);
            mLlAddressEdit.setVisibility(View.GONE);
            // The adapter is attached before the list request is sent, so
            // getUserAddressListSuccess has a target to fill.
            mRvAddress.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            mAddressAdapter = new AddressAdapter(R.layout.item_address);
            mRvAddress.setAdapter(mAddressAdapter);
            mMallPresenter.getUserAddressList();
        }
    }

    @OnClick({R.id.iv_back, R.id.stv_add_address, R.id.stv_save_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_add_address://新增地址
                if (!CommonUtils.isFastDoubleClick()) {
                    // Opens the editor only when CommonUtils.isFastDoubleClick returns false.
                    // Request code 102 is what onActivityResult matches to reload the list.
                    startActivityForResult(new Intent(this, AddressActivity.class).putExtra("edit", true), 102);
                }
                break;
            case R.id.stv_save_address://保存地址
                saveAddress();
                break;
        }
    }

    /**
     * Reads and trims all six inputs, then checks them in this order: name, phone, province and
     * city, detail. Only the first missing one gets a toast; region is optional. Example: province
     * "P", city "C" and an empty region give area "P C", while region "R" gives "P C R". The two
     * empty strings and addressId reach the presenter unchanged, and nothing here closes the
     * screen.
     */
    private void saveAddress() {
        String name = mEdtAddressName.getText().toString().trim();
        String phone = mEdtAddressPhone.getText().toString().trim();
        String province = mEdtProvince.getText().toString().trim();
        String city = mEdtCity.getText().toString().trim();
        String region = mEdtRegion.getText().toString().trim();
        String detail = mEdtDetailAddress.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请输入收货人姓名！");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入收货人手机号！");
        } else if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city)) {
            ToastUtil.showToast("请输入所在地区！");
        } else if (TextUtils.isEmpty(detail)) {
            ToastUtil.showToast("请输入详细地址！");
        } else {
            //所在地区按"省 市 区"以空格连接放在province中；type 1为默认地址；id 0为新增
            String area = province + " " + city + (TextUtils.isEmpty(region) ? "" : " " + region);
            mMallPresenter.addUserAddress(name, phone, area, mCbDefault.isChecked() ? 1 : 0, "", "", detail, addressId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. A back press from the editor yields the cancelled result code, so
        // the list is left as it is.
        if (requestCode == 102 && resultCode == 101) {
            ToastUtil.showToast("保存地址成功！");
            mMallPresenter.getUserAddressList();
        }
    }

    /**
     * Turns null into an empty string, so the row's address concatenation never shows the text
     * "null".
     */
    private String nn(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void getUserAddressListSuccess(List<AddressListEntity> addressListEntityList) {
        // Replaces the whole list. The empty-data layout is then set so it shows when the new list
        // has no rows.
        mAddressAdapter.setNewInstance(addressListEntityList);
        mAddressAdapter.setEmptyView(R.layout.layout_empty_no_data);
    }

    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * MallView callbacks this screen never needs are left empty.
     */
    @Override
    public void getMallListCategorySuccess(List<MallClassifyEntity> mallClassifyEntityList) {

    }

    @Override
    public void getPageProductSuccess(MallGoodsEntity mallGoodsEntity) {

    }

    @Override
    public void getGoodsDetailSuccess(MallGoodsDetailEntity mallGoodsDetailEntity) {

    }

    @Override
    public void confirmOrderResultSuccess(CommitOrderResultEntity commitOrderResultEntity) {

    }

    @Override
    public void submitOrderGetPayParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void goodsBuyFreeSuccess() {

    }

    @Override
    public void getMyCourseListSuccess(List<CourseListEntity> courseListEntityList) {

    }

    @Override
    public void getMyLessonDetailSuccess(CourseDetailListEntity courseDetailListEntity) {

    }

    @Override
    public void getCheckSpreadIdSuccess(Double price, long spreadId) {

    }

    @Override
    public void getMyProductSuccess(List<MallGoodsEntity.ListBean> listBeanList) {

    }

    @Override
    public void getHomePageData(FirstPageParamEntity firstPageParamEntity) {

    }

    /**
     * Binds one AddressListEntity per row and wires four actions on it: picking, setting as
     * default, editing and deleting. Each listener captures that row's item.
     */
    private class AddressAdapter extends BaseQuickAdapter<AddressListEntity, BaseViewHolder> {

        public AddressAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, AddressListEntity item) {
            TextView tv_address_name = holder.getView(R.id.tv_address_name);
            TextView tv_address_phone = holder.getView(R.id.tv_address_phone);
            TextView tv_address_detail = holder.getView(R.id.tv_address_detail);
            TextView tv_set_default = holder.getView(R.id.tv_set_default);
            TextView tv_edit_address = holder.getView(R.id.tv_edit_address);
            TextView tv_delete_address = holder.getView(R.id.tv_delete_address);
            // The parts are joined with no separator, and nulls become empty. Example: province
            // "A", city null, region "B", detail "C" gives "ABC". This same string is sent back as
            // detailAddress when the row is picked.
            String fullAddress = nn(item.getProvince()) + nn(item.getCity()) + nn(item.getRegion()) + nn(item.getDetailAddress());
            tv_address_name.setText(item.getName());
            tv_address_phone.setText(item.getPhoneNumber());
            tv_address_detail.setText(fullAddress);
            // type 1 marks the default address. Any other value shows the set-default action in
            // the secondary text color.
            if (item.getType() == 1) {
                tv_set_default.setText("默认地址");
                tv_set_default.setTextColor(getResources().getColor(R.color.orange));
            } else {
                tv_set_default.setText("设为默认");
                tv_set_default.setTextColor(getResources().getColor(R.color.textColorTwo));
            }
            //选择地址返回
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("addressId", item.getId());
                    intent.putExtra("name", item.getName());
                    intent.putExtra("phone", item.getPhoneNumber());
                    intent.putExtra("detailAddress", fullAddress);
                    setResult(101, intent);
                    finish();
                }
            });
            tv_set_default.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a row that is already the default sends nothing.
                    if (item.getType() != 1) {
                        mMallPresenter.setUserAddressDefault(item.getId());
                    }
                }
            });
            tv_edit_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        // Opens a new editor copy with each raw field rather than the joined
                        // address, so the form gets province, city and region separately. Code 102
                        // lets onActivityResult reload the list on success.
                        startActivityForResult(new Intent(AddressActivity.this, AddressActivity.class)
                                .putExtra("edit", true)
                                .putExtra("addressId", item.getId())
                                .putExtra("name", item.getName())
                                .putExtra("phone", item.getPhoneNumber())
                                .putExtra("province", item.getProvince())
                                .putExtra("city", item.getCity())
                                .putExtra("region", item.getRegion())
                                .putExtra("detailAddress", item.getDetailAddress())
                                .putExtra("type", item.getType()), 102);
                    }
                }
            });
            tv_delete_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete request is sent only after the user confirms in the dialog.
                    PopDialogUtils.popCommonDialog(AddressActivity.this, "确定要删除该收货地址吗？", new PopDialogUtils.OnConfirmClick() {
                        @Override
                        public void OnConfirmClickListener() {
                            mMallPresenter.delUserAddress(item.getId());
                        }
                    });
                }
            });
        }
    }
}
