/*
 * Shows a rating dialog in one of two layouts picked by a style number and reports the user's
 * choices through RateCallback. Each variant inflates its layout and shows the rating panel, or
 * the feedback panel when firstRate is false. It then wires buttons that notify the callback and
 * dismiss. Submitting exactly five stars keeps the dialog open and switches to the feedback panel,
 * and any other submitted rating closes it. The star listener changes the icon and message by
 * rating band and enables the rate button only for a nonzero rating.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.greensoft.rate.RatingBar;

public class RateAppDialog {
    /**
     * Style 7 uses the v7 layout. Styles 2 to 6 and 8 to 11 show nothing and never touch the
     * callback. Any other value, including 1, 0 or a negative number, falls to the default layout.
     */
    public static void show(Context context, int layoutStyle, boolean firstRate, final RateCallback callback) {
        switch (layoutStyle) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 11:
                break;
            case 7:
                showStyleV7(context, firstRate, callback);
                break;
            default:
                showDefault(context, firstRate, callback);
                break;
        }
    }

    public static void showDefault(Context context, boolean firstRate, final RateCallback callback) {
        // One animation instance is shared as the click effect for every button in this dialog.
        final Animation animation = AnimationUtils.loadAnimation(context, RateAnim.click_img_animation);
        final Dialog dialog = new Dialog(context);
        // Inflated with no parent and attachToRoot false; the view is attached later through
        // setContentView.
        final View v = LayoutInflater.from(context).inflate(RateLayout.layout_rate_app_v1, null, false);
        final Button btnLater = (Button) v.findViewById(RateId.btnLater);
        final Button btnRate = (Button) v.findViewById(RateId.btnRate);
        ImageView imageClose = (ImageView) v.findViewById(RateId.imageClose);
        Button btnFeedback = (Button) v.findViewById(RateId.btnFeedback);
        Button btnLaterFeedback = (Button) v.findViewById(RateId.btnLaterFeedback);
        final RatingBar ratingBar = (RatingBar) v.findViewById(RateId.ratingBar);
        final RelativeLayout rlRate = (RelativeLayout) v.findViewById(RateId.rlRate);
        RelativeLayout rlFeedback = (RelativeLayout) v.findViewById(RateId.rlFeedback);
        final ImageView imageStatus = (ImageView) v.findViewById(RateId.imageStatus);
        final TextView tvTitle = (TextView) v.findViewById(RateId.tvTitle);
        final TextView tvMessage = (TextView) v.findViewById(RateId.tvMessage);
        final TextView tvMessageDefault = (TextView) v.findViewById(RateId.tvMessageDefault);
        // For a repeat prompt, the rating panel is swapped for the feedback panel before the
        // dialog is shown.
        if (!firstRate) {
            rlRate.setVisibility(View.GONE);
            rlFeedback.setVisibility(View.VISIBLE);
        }
        dialog.setContentView(v);
        dialog.setCancelable(true);
        // getWindow can return null, hence the check. The transparent background replaces the
        // default window background, so only the inflated layout draws.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
        // Each action button plays the click animation, calls the callback only when one was
        // supplied, and then dismisses right away without waiting for the animation.
        btnLater.setOnClickListener(view -> {
            btnLater.startAnimation(animation);
            if (callback != null) {
                callback.onLater();
            }
            dialog.dismiss();
        });
        btnLaterFeedback.setOnClickListener(view -> {
            btnLaterFeedback.startAnimation(animation);
            if (callback != null) {
                callback.onLaterFeedback();
            }
            dialog.dismiss();
        });
        btnFeedback.setOnClickListener(v1 -> {
            btnFeedback.startAnimation(animation);
            if (callback != null) {
                callback.onFeedback();
            }
            dialog.dismiss();
        });
        // The callback receives the rating before the branch runs. Only exactly 5 switches to the
        // feedback panel in place; a rating such as 4.5 closes the dialog.
        btnRate.setOnClickListener(view -> {
            btnRate.startAnimation(animation);
            if (callback != null) {
                callback.onRate(ratingBar.getRating());
            }
            if (ratingBar.getRating() == 5) {
                rlRate.setVisibility(View.GONE);
                rlFeedback.setVisibility(View.VISIBLE);
            } else {
                dialog.dismiss();
            }
        });
        // The close icon dismisses without any callback, as does cancelling with back, which
        // setCancelable(true) allows.
        imageClose.setOnClickListener(view -> dialog.dismiss());
        // rating is a float. Exactly 5 and the 4-to-below-5 band each have their own icon, while
        // below 4 one icon is shared and only the message varies. For example, 4.5 gives
        // msg_rate_4, 3.5 gives msg_rate_3 and 1.5 gives msg_rate_1.
        ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> {
            if (rating > 0) {
                btnRate.setEnabled(true);
                imageStatus.setVisibility(View.VISIBLE);
                tvMessage.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.INVISIBLE);
                tvMessageDefault.setVisibility(View.GONE);
                if (rating == 5) {
                    imageStatus.setImageResource(RateDrawable.ic_rate_5_v1);
                    tvMessage.setText(RateString.msg_rate_5);
                } else if (rating >= 4) {
                    imageStatus.setImageResource(RateDrawable.ic_rate_4_v1);
                    tvMessage.setText(RateString.msg_rate_4);
                } else {
                    imageStatus.setImageResource(RateDrawable.ic_rate_1_v1);
                    if (rating >= 3) {
                        tvMessage.setText(RateString.msg_rate_3);
                    } else if (rating >= 2) {
                        tvMessage.setText(RateString.msg_rate_2);
                    } else {
                        tvMessage.setText(RateString.msg_rate_1);
                    }
                }
            } else {
                // A rating of 0 brings back the title and default message and disables submitting.
                btnRate.setEnabled(false);
                imageStatus.setVisibility(View.INVISIBLE);
                tvMessage.setVisibility(View.INVISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
                tvMessageDefault.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Same flow as showDefault but on the v7 layout. It has no close icon and a title-less window.
     * Whenever the feedback panel shows, it also hides the rate button, the later button and the
     * star logo.
     */
    public static void showStyleV7(Context context, boolean firstRate, final RateCallback callback) {
        final Animation animation = AnimationUtils.loadAnimation(context, RateAnim.click_img_animation);
        final Dialog dialog = new Dialog(context);
        final View v = LayoutInflater.from(context).inflate(RateLayout.layout_rate_app_v7, null, false);
        Button btnLater = (Button) v.findViewById(RateId.btnLater);
        Button btnRate = (Button) v.findViewById(RateId.btnRate);
        Button btnFeedback = (Button) v.findViewById(RateId.btnFeedback);
        Button btnLaterFeedback = (Button) v.findViewById(RateId.btnLaterFeedback);
        final RatingBar ratingBar = (RatingBar) v.findViewById(RateId.ratingBar);
        final RelativeLayout rlRate = (RelativeLayout) v.findViewById(RateId.rlRate);
        final RelativeLayout rlFeedback = (RelativeLayout) v.findViewById(RateId.rlFeedback);
        final ImageView imageStatus = (ImageView) v.findViewById(RateId.imageStatus);
        final TextView tvTitle = (TextView) v.findViewById(RateId.tvTitle);
        final TextView tvMessage = (TextView) v.findViewById(RateId.tvMessage);
        ImageView imageLogoStar = (ImageView) v.findViewById(RateId.imageLogoStar);
        if (!firstRate) {
            rlRate.setVisibility(View.GONE);
            rlFeedback.setVisibility(View.VISIBLE);
            btnRate.setVisibility(View.GONE);
            btnLater.setVisibility(View.GONE);
            imageLogoStar.setVisibility(View.GONE);
        }
        // requestWindowFeature must come before setContentView; Android throws if a feature is
        // requested after the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(v);
        dialog.setCancelable(true);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
        btnLater.setOnClickListener(view -> {
            btnLater.startAnimation(animation);
            if (callback != null) {
                callback.onLater();
            }
            dialog.dismiss();
        });
        btnLaterFeedback.setOnClickListener(view -> {
            btnLaterFeedback.startAnimation(animation);
            if (callback != null) {
                callback.onLaterFeedback();
            }
            dialog.dismiss();
        });
        btnFeedback.setOnClickListener(view -> {
            btnFeedback.startAnimation(animation);
            if (callback != null) {
                callback.onFeedback();
            }
            dialog.dismiss();
        });
        // Unlike the other buttons, rate plays no click animation in this layout.
        btnRate.setOnClickListener(view -> {
            if (callback != null) {
                callback.onRate(ratingBar.getRating());
            }
            // A five-star result hides the same views that a repeat prompt hides at startup.
            if (ratingBar.getRating() == 5) {
                rlRate.setVisibility(View.GONE);
                rlFeedback.setVisibility(View.VISIBLE);
                btnRate.setVisibility(View.GONE);
                btnLater.setVisibility(View.GONE);
                imageLogoStar.setVisibility(View.GONE);
            } else {
                dialog.dismiss();
            }
        });
        ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> {
            if (rating > 0) {
                btnRate.setEnabled(true);
                imageStatus.setVisibility(View.VISIBLE);
                tvMessage.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.INVISIBLE);
                if (rating == 5) {
                    imageStatus.setImageResource(RateDrawable.ic_rate_5_v7);
                    tvMessage.setText(RateString.msg_rate_5);
                } else if (rating >= 4) {
                    imageStatus.setImageResource(RateDrawable.ic_rate_4_v7);
                    tvMessage.setText(RateString.msg_rate_4);
                } else {
                    // The low-band icon is set first; the 3-to-below-4 band then replaces it with
                    // its own icon, while ratings below 3 keep the low one.
                    imageStatus.setImageResource(RateDrawable.ic_rate_1_v7);
                    if (rating >= 3) {
                        tvMessage.setText(RateString.msg_rate_3);
                        imageStatus.setImageResource(RateDrawable.ic_rate_3_v7);
                    } else if (rating >= 2) {
                        tvMessage.setText(RateString.msg_rate_2);
                    } else {
                        tvMessage.setText(RateString.msg_rate_1);
                    }
                }
            } else {
                // This layout has no separate default message, so a rating of 0 only brings back
                // the title.
                btnRate.setEnabled(false);
                imageStatus.setVisibility(View.INVISIBLE);
                tvMessage.setVisibility(View.INVISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * onRate receives the possibly fractional star value. onLater and onLaterFeedback come from
     * the later buttons on the rating and feedback panels, and onFeedback comes from the feedback
     * button.
     */
    public interface RateCallback {
        void onRate(float rating);

        void onLater();

        void onLaterFeedback();

        void onFeedback();
    }
}
