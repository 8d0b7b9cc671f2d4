/*
 * Centered AnyLayer dialogs that slide in from the bottom. They cover a confirm/cancel notice, a
 * titled notice with a close icon, a dialog that shows a download link and copies it on tap, and a
 * privacy-consent dialog. Each method builds and shows its layer, storing it in the static
 * mAnyLayerNotice; every method except copyLink also stores its callback in mOnConfirmClick. Views
 * are looked up and wired in onShow, and onDismiss clears the statics only when the dismissed
 * layer is still the stored one. Confirm buttons call the callback before dismissing.
 */
package com.valtabex.qq.musiclibrary.utils;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtabex.qq.musiclibrary.R;
import com.valtabex.qq.musiclibrary.constants.ConstantInfo;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class PopDialogUtils {
    /**
     * Most recently shown dialog from any method here; a newer dialog overwrites it, and each
     * onDismiss checks identity before clearing it.
     */
    private static Layer mAnyLayerNotice;
    /**
     * Callback of the latest dialog that takes one; the click handlers invoke the captured
     * parameter directly, so this field only mirrors it until dismissal.
     */
    private static OnConfirmClick mOnConfirmClick;


    /**
     * 普通提示
     */
    public static void popCommonDialog(Context context, String content, OnConfirmClick onConfirmClick) {
        mOnConfirmClick = onConfirmClick;
        // Layout pop_item_notice must contain tv_content, tv_cancel and tv_confirm, since onShow
        // looks them up by these ids.
        mAnyLayerNotice = AnyLayer.dialog(context)
                .contentView(R.layout.pop_item_notice)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        // Views are looked up here because the layer's content view exists by the
                        // time onShow runs.
                        TextView tvContent = layer.getView(R.id.tv_content);
                        TextView tvCancel = layer.getView(R.id.tv_cancel);
                        TextView tvConfirm = layer.getView(R.id.tv_confirm);
                        tvContent.setText(content);
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The callback runs before dismiss, while the layer is still
                                // visible; if it throws, the dialog stays open.
                                onConfirmClick.OnConfirmClickListener();
                                layer.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel only dismisses; the callback is not invoked.
                                layer.dismiss();

                            }
                        });

                    }

                    @Override
                    public void onDismiss(Layer layer) {
                        // If another dialog was shown after this one, the statics now belong to
                        // that dialog and must not be cleared. Example: A shown, B shown, A
                        // dismissed leaves mAnyLayerNotice as B, so nothing changes.
                        if (mAnyLayerNotice == layer) {
                            mAnyLayerNotice = null;
                            mOnConfirmClick = null;
                        }
                    }
                })
                .show();

    }

    /**
     * 自定义提示
     */
    public static void popCustomDialog(Context context, String title, String content, OnConfirmClick onConfirmClick) {
        // Same flow as popCommonDialog, but from pop_item_custom_dialog, with a title, a tv_know
        // confirm button and an iv_close icon in place of cancel.
        mOnConfirmClick = onConfirmClick;
        mAnyLayerNotice = AnyLayer.dialog(context)
                .contentView(R.layout.pop_item_custom_dialog)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        TextView tvTitle = layer.getView(R.id.tv_title);
                        TextView tvContent = layer.getView(R.id.tv_content);
                        TextView tvKnow = layer.getView(R.id.tv_know);
                        ImageView ivClose = layer.getView(R.id.iv_close);
                        tvTitle.setText(title);
                        tvContent.setText(content);
                        tvKnow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // tv_know is the only path that calls the callback; the close icon
                                // dismisses without it.
                                onConfirmClick.OnConfirmClickListener();
                                layer.dismiss();
                            }
                        });
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();

                            }
                        });

                    }

                    @Override
                    public void onDismiss(Layer layer) {
                        if (mAnyLayerNotice == layer) {
                            mAnyLayerNotice = null;
                            mOnConfirmClick = null;
                        }
                    }
                })
                .show();

    }

    /**
     * Single-method callback for a dialog's confirm action; it receives no arguments, so any data
     * must be captured by the implementation.
     */
    public interface OnConfirmClick {
        void OnConfirmClickListener();
    }

    /**
     * 下载地址弹窗：显示链接，点击复制
     */
    public static void copyLink(Activity context, String url) {
        // Takes no callback and leaves mOnConfirmClick as it was; it reuses pop_zt_download, a
        // layout that also holds a confirm-download section.
        mAnyLayerNotice = AnyLayer.dialog(context)
                .contentView(R.layout.pop_zt_download)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        View llConfirmDownload = layer.getView(R.id.ll_confirm_download);
                        View llDownloadSuccess = layer.getView(R.id.ll_download_success);
                        TextView tvDownload = layer.getView(R.id.tv_download);
                        View stvCopyAddress = layer.getView(R.id.stv_copy_address);
                        View ivCloseDownload = layer.getView(R.id.iv_close_download);
                        // Only the success section is shown: confirm-download is hidden and
                        // download-success made visible before the URL is placed in tv_download.
                        llConfirmDownload.setVisibility(View.GONE);
                        llDownloadSuccess.setVisibility(View.VISIBLE);
                        tvDownload.setText(url);
                        stvCopyAddress.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Copying goes through KeyboardUtils.copyText, which also shows
                                // the success toast; the dialog closes after the copy.
                                KeyboardUtils.copyText(url, context);
                                layer.dismiss();
                            }
                        });
                        ivCloseDownload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {
                        // Clears only the layer reference, because this dialog set no callback.
                        if (mAnyLayerNotice == layer) {
                            mAnyLayerNotice = null;
                        }
                    }
                })
                .show();
    }

    /**
     * 隐私提示
     */
    public static void popPrivateDialog(Activity context, String content, OnConfirmClick onConfirmClick) {
        mOnConfirmClick = onConfirmClick;
        // Touching outside and pressing Back are both disabled, so the dialog closes only by
        // agreeing or declining.
        mAnyLayerNotice = AnyLayer.dialog(context)
                .contentView(R.layout.pop_item_private_dialog)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        TextView tvContent = layer.getView(R.id.tv_content);
                        TextView tvKnow = layer.getView(R.id.tv_know);
                        TextView tvNoAgree = layer.getView(R.id.tv_no_agree);
                        TextView tvUserXy = layer.getView(R.id.tv_user_xy);
                        TextView tvPrivateZc = layer.getView(R.id.tv_private_zc);

                        TextView tvPrivateUser = layer.getView(R.id.tv_private_user);
                        // Span over 《用户服务协议》 that opens the same agreement page as tv_user_xy.
                        ClickableSpan clickUser = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                context.startActivity(new Intent(context, CommonRichTextActivity.class).putExtra("type", 3).putExtra("title", "用户协议").putExtra("rich", ConstantInfo.useArgumentUrl));
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                // Sets orange text without calling super, so the default link
                                // color and underline are not applied.
                                ds.setColor(context.getResources().getColor(R.color.orange));
                            }
                        };

                        ClickableSpan clickPv = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                context.startActivity(new Intent(context, CommonRichTextActivity.class).putExtra("type", 3).putExtra("title", "隐私政策").putExtra("rich", ConstantInfo.privacyArgumentUrl));
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(context.getResources().getColor(R.color.orange));
                            }
                        };

                        SpannableString spStr = new SpannableString("为了更好的保护您的权益，请您认真阅读《用户服务协议》和《隐私政策》的全部内容，同意并接受全部条款后，开始使用我们的产品和服务。");
                        // 《用户服务协议》与《隐私政策》两段可点击
                        spStr.setSpan(clickUser, 18, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // End indices are exclusive and count characters of the sentence above. 《
                        // sits at 18 and 》 at 25, so 18–26 covers 《用户服务协议》; 和 is at 26, so 27–33
                        // covers 《隐私政策》 (27 to 32). Any edit before or inside these titles shifts
                        // both ranges.
                        spStr.setSpan(clickPv, 27, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Without a LinkMovementMethod, the TextView does not deliver taps to
                        // ClickableSpan, so the two titles would open nothing.
                        tvPrivateUser.setMovementMethod(LinkMovementMethod.getInstance());
                        // Appended rather than set, so it follows any text the layout already
                        // gives tv_private_user.
                        tvPrivateUser.append(spStr);
                        tvKnow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Agreeing is the only path that calls the callback.
                                onConfirmClick.OnConfirmClickListener();
                                layer.dismiss();
                            }
                        });
                        tvNoAgree.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Declining closes the dialog and finishes the hosting activity;
                                // the callback is not called.
                                layer.dismiss();
                                context.finish();

                            }
                        });
                        tvUserXy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same intent as the clickUser span: type 3, a title, and
                                // ConstantInfo.useArgumentUrl as the rich extra, opening
                                // CommonRichTextActivity.
                                context.startActivity(new Intent(context, CommonRichTextActivity.class).putExtra("type", 3).putExtra("title", "用户协议").putExtra("rich", ConstantInfo.useArgumentUrl));

                            }
                        });
                        tvPrivateZc.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Mirror of the clickPv span, passing
                                // ConstantInfo.privacyArgumentUrl.
                                context.startActivity(new Intent(context, CommonRichTextActivity.class).putExtra("type", 3).putExtra("title", "隐私政策").putExtra("rich", ConstantInfo.privacyArgumentUrl));

                            }
                        });

                    }

                    @Override
                    public void onDismiss(Layer layer) {
                        // Same identity check as popCommonDialog, clearing both statics.
                        if (mAnyLayerNotice == layer) {
                            mAnyLayerNotice = null;
                            mOnConfirmClick = null;
                        }
                    }
                })
                .show();

    }


}
