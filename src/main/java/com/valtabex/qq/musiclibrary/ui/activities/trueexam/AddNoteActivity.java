/*
 * Lets the user write or edit a note on a question, with up to nine attached pictures. init reads
 * the question and source ids from the intent, attaches a RealTiPresenter and requests the
 * existing note. The note's text and stored images arrive in getQuestionNoteSuccess, and pictures
 * picked in the gallery return through onActivityResult as compressed local paths. The grid
 * adapter draws mData, which holds the note's kept images (mPicEditor) first and new picks
 * (mDataPath) after. Saving calls writeNote or updateNoteImages depending on whether any new
 * pictures were picked.
 */
package com.valtabex.qq.musiclibrary.ui.activities.trueexam;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.base.BaseActivity;
import com.valtabex.qq.musiclibrary.service.model.AnswerCardEntity;
import com.valtabex.qq.musiclibrary.service.model.ChapterDoRecordEntity;
import com.valtabex.qq.musiclibrary.service.model.ClassifyIndexEntity;
import com.valtabex.qq.musiclibrary.service.model.ComboEntity;
import com.valtabex.qq.musiclibrary.service.model.CommentEntity;
import com.valtabex.qq.musiclibrary.service.model.CommitExamPaperEntity;
import com.valtabex.qq.musiclibrary.service.model.ExamQuestionEntity;
import com.valtabex.qq.musiclibrary.service.model.ExamRankEntity;
import com.valtabex.qq.musiclibrary.service.model.PayDiscountEntity;
import com.valtabex.qq.musiclibrary.service.model.PayParamEntity;
import com.valtabex.qq.musiclibrary.service.model.QuestionNotesEntity;
import com.valtabex.qq.musiclibrary.service.model.RealTiEntity;
import com.valtabex.qq.musiclibrary.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.musiclibrary.service.model.ShiJuanPageEntity;
import com.valtabex.qq.musiclibrary.service.model.VideoTeachEntity;
import com.valtabex.qq.musiclibrary.service.model.YearTiEntity;
import com.valtabex.qq.musiclibrary.service.presenter.RealTiPresenter;
import com.valtabex.qq.musiclibrary.service.view.RealTiView;
import com.valtabex.qq.musiclibrary.ui.widgets.MyGridView;
import com.valtabex.qq.musiclibrary.utils.GlideEngine;
import com.valtabex.qq.musiclibrary.utils.GlideImageEngine;
import com.valtabex.qq.musiclibrary.utils.GlideUtil;
import com.valtabex.qq.musiclibrary.utils.StringToListUtil;
import com.valtabex.qq.musiclibrary.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.maning.imagebrowserlibrary.MNImageBrowser;

import java.util.ArrayList;
import java.util.List;

public class AddNoteActivity extends BaseActivity implements RealTiView {
    private UriAdapter mUriAdapter;

    /**
     * Everything shown in the grid: kept note images first, then picked local paths. The delete
     * handler relies on this order to map a grid position back into one of the other two lists.
     */
    private List<String> mData;
    /**
     * Compressed local paths picked in this session that are not yet part of the saved note.
     */
    private List<String> mDataPath;
    @BindView(R.id.tv_note_title)
    TextView tv_note_title;
    @BindView(R.id.edt_input_note)
    EditText edt_input_note;
    @BindView(R.id.gv_pic)
    MyGridView mGvPic;
    private QuestionNotesEntity mQuestionNotesEntity;
    private RealTiPresenter mRealTiPresenter;
    /**
     * 1 means adding a note; any other value shows the edit title.
     */
    private int type;
    private int questionId;
    /**
     * Id of the loaded note, 0 until getQuestionNoteSuccess sets it; it is sent with every save.
     */
    private int noteId;
    /**
     * Kept images joined into one string by StringToListUtil.listToStr; stays null when there are
     * no kept images.
     */
    private String image;
    /**
     * Images that came with the loaded note and are still kept; deleting one from the grid removes
     * it here too.
     */
    private List<String> mPicEditor;
    private int mockId;
    private int sourceType;
    /**
     * Serializable id passed on unchanged to the presenter when mockId is 0.
     */
    private Object objectId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_note;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        questionId = getIntent().getIntExtra("questionId", 0);
        mockId = getIntent().getIntExtra("mockId", 0);
        // The default is the field's own starting value, 0.
        sourceType = getIntent().getIntExtra("sourceType", sourceType);
        objectId = getIntent().getSerializableExtra("objectId");
        mDataPath = new ArrayList<>();
        mData = new ArrayList<>();
        mPicEditor = new ArrayList<>();
        if (type == 1) {
            tv_note_title.setText("添加笔记");
        } else {
            tv_note_title.setText("编辑笔记");
        }

        mRealTiPresenter = new RealTiPresenter(this);
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);

        mDataPath.clear();
        //图片九宫格展示
        mUriAdapter = new UriAdapter();
        mGvPic.setAdapter(mUriAdapter);
        mGvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // While there are fewer than nine images, the add tile is the last cell, so a tap
                // there opens the gallery.
                if (position == parent.getChildCount() - 1) {
                    //添加图片
                    SelectUpdatePic();
                }
            }
        });
        //获取问题笔记
        mRealTiPresenter.getQuestionNote(questionId);

    }

    @OnClick({R.id.iv_close, R.id.stv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.stv_save:
                String mContent = edt_input_note.getText().toString();
                if (TextUtils.isEmpty(mContent)) {
                    ToastUtil.showToast("请输入笔记内容");
                    return;
                }
                // With no new pictures there is nothing local to send, so only the kept images,
                // joined into one string, go to writeNote. Otherwise the new paths and the kept
                // list both go to updateNoteImages.
                if (mDataPath.size() == 0) {
                    //没有选择图片直接提交
                    if (mPicEditor.size() > 0) {
                        image = StringToListUtil.listToStr(mPicEditor);
                    } else {
                        image = null;
                    }
                    // A nonzero mockId selects the overload that takes it; otherwise the intent's
                    // objectId is sent in its place.
                    if (mockId != 0) {
                        mRealTiPresenter.writeNote(image, questionId, mContent,  2, noteId, sourceType, mockId);
                    } else {
                        mRealTiPresenter.writeNote(image, questionId, mContent,  2, noteId, sourceType, objectId);
                    }
                } else {
                    if (mockId != 0) {
                        mRealTiPresenter.updateNoteImages(mDataPath, questionId, mContent,  noteId, mPicEditor, sourceType, mockId);
                    } else {
                        mRealTiPresenter.updateNoteImages(mDataPath, questionId, mContent,  noteId, mPicEditor, sourceType,objectId);
                    }
                }
                break;
        }
    }

    /**
     * 选择更新图片
     */
    public void SelectUpdatePic() {
        // Opens a multi-select image gallery with three columns that allows one image up to the
        // slots left of nine, compressed and not cropped. The choice comes back in onActivityResult under request code
        // 188.
        PictureSelector.create(AddNoteActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9 - mData.size())
                .minSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .isEnableCrop(false)
                .isCompress(true)
                .isPreviewImage(true)
                .minimumCompressSize(100)
                .isDragFrame(false)
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only confirmed results for request 188 are handled.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> mLocalMedia = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < mLocalMedia.size(); i++) {
                // The compressed path, matching isCompress(true), is added to both the pending
                // list and the displayed list, so new picks stay aligned at the end of mData.
                String path = mLocalMedia.get(i).getCompressPath();
                Log.i("path123", path);
                mDataPath.add(path);
                mData.add(path);
            }
            mUriAdapter.setData();
        }
    }

    @Override
    public void getQuestionNoteSuccess(QuestionNotesEntity mQuestionNotesEntity) {
        this.mQuestionNotesEntity = mQuestionNotesEntity;
        edt_input_note.setText(mQuestionNotesEntity.getContent());
        noteId = mQuestionNotesEntity.getId();
        mData.clear();
        mPicEditor.clear();
        // A null and an empty images string both leave the lists empty.
        if (mQuestionNotesEntity.getImages() != null && !TextUtils.isEmpty(mQuestionNotesEntity.getImages())) {
            mData.addAll(StringToListUtil.strToList(mQuestionNotesEntity.getImages()));
            mPicEditor.addAll(StringToListUtil.strToList(mQuestionNotesEntity.getImages()));
        }
        mUriAdapter.setData();
    }


    private class UriAdapter extends BaseAdapter {

        private GlideUtil mGlideUtil;

        public UriAdapter() {
            mGlideUtil = new GlideUtil();
        }

        /**
         * The data lives in the activity's lists, so a refresh only needs a redraw.
         */
        public void setData() {
            notifyDataSetChanged();
        }

        /**
         * 不足九张时数据数量加一，为了能添加图片
         */
        @Override
        public int getCount() {
            // Worked example: 3 images give 4 cells with the add tile last; 9 images give 9 cells
            // and no add tile.
            if (mData.size() < 9) {
                return mData != null ? mData.size() + 1 : 0;
            } else {
                return mData != null ? mData.size() : 0;
            }
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated for every position and convertView is ignored, so no view
            // state carries over between cells.
            ViewHolder holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_picture, null);
            holder.imgUrl = convertView.findViewById(R.id.img_url);
            holder.deleteImg = convertView.findViewById(R.id.delete_picture);
            // Positions inside mData show that image; the extra last position is the add tile,
            // which has no delete icon.
            if (position < mData.size()) {
                mGlideUtil.attach(holder.imgUrl).loadRectangleWithNull(mData.get(position), AddNoteActivity.this);
                Log.i("uri", mData.get(position));
            } else {
                holder.imgUrl.setImageResource(R.mipmap.add_real_ti_pic);
                holder.deleteImg.setVisibility(View.GONE);
            }

            //删除
            holder.deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Positions below mPicEditor.size() are kept images, removed from mData and
                    // mPicEditor at the same index. Later positions are new picks, whose mDataPath
                    // index is shifted back by the kept count. For example, with 2 kept and 3 new
                    // images, deleting position 3 removes mData[3] and mDataPath[1].
                    if (position < mPicEditor.size()) {
                        //编辑状态，删除了网络照片
                        mData.remove(position);
                        mPicEditor.remove(position);
                    } else {
                        mData.remove(position);
                        mDataPath.remove(position - mPicEditor.size());
                    }
                    notifyDataSetChanged();
                }
            });
            // Only real images open the full-screen browser, which starts at the tapped position
            // and shows a copy of mData.
            if (position < mData.size()) {
                holder.imgUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MNImageBrowser.with(AddNoteActivity.this)    //传入上下文
                                .setCurrentPosition(position)   //传入当前位置
                                .setImageEngine(new GlideImageEngine()) //图片加载引擎
                                .setImageList(new ArrayList<>(mData))  //初始化图片列表
                                .show(holder.imgUrl);    //传入当前位置的ImageView
                    }
                });
            }
            return convertView;
        }

        class ViewHolder {
            public ImageView deleteImg;
            public ImageView imgUrl;
        }
    }

    @Override
    public void buyVideoSuccess(View v) {

    }

    /**
     * Shows the base activity's loading dialog while a presenter call runs.
     */
    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getComboDataSuccess(ComboEntity comboEntitys) {

    }

    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> videoTeachEntitys) {

    }

    @Override
    public void getRealTiDataSuccess(RealTiEntity realTiEntity) {

    }

    @Override
    public void getCommentDataSuccess(List<CommentEntity> commentEntities) {

    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity shiJuanPageEntity) {

    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> examQuestionEntities) {

    }

    @Override
    public void getExamPaperRecordPosition(int duration) {

    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity answerCardEntity) {

    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity commitExamPaperEntity) {

    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity examRankEntity) {

    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> yearTiEntities) {

    }

    @Override
    public void getQuestionTypeIndexSuccess(List<ClassifyIndexEntity> classifyIndexEntities) {

    }

    @Override
    public void clearOrRecordCardSuccess() {

    }

    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity rightOrWrongNumEntity) {

    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity chapterDoRecordEntity) {

    }

    @Override
    public void collectOrCancelTiSuccess(int id) {

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> payDiscountEntities) {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void promptBuyPointSuccess() {

    }
}
