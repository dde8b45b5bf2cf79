/*
 * Shows the art list of the host ShowDifferentArt activity in a RecyclerView, and opens an options
 * dialog when an item is tapped: edit, save, share, rate, more apps or invite. Editing starts
 * CreateTextActivity with the tapped asset path. A non-premium user opens the editor directly only
 * with a reward unlock time dated today or a completed in-app purchase; otherwise a dialog offers
 * purchases or a rewarded video. The fragment listens to the static rewarded ad in
 * LogoMakerHomeActivity, so earning the reward opens the editor with the path saved by the last
 * tap. Save and share take a bitmap of the tapped view and also copy its asset to public external
 * storage.
 */
package com.galnotor.logomaker.art;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnotor.logomaker.CreateTextActivity;
import com.galnotor.logomaker.ImagePagerAdapter;
import com.galnotor.logomaker.LogoMakerHomeActivity;
import com.galnotor.logomaker.custom_art.ShowDifferentArt;
import com.galnotor.logomaker.resources.AppPreferences;
import com.galnotor.logomaker.resources.AppUtils;
import com.galnotor.logomaker.resources.UriCallback;
import com.galnotor.logomaker.model.ArtFileChecker;
import com.galnotor.logomaker.views.PageIndicatorView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import logoesport.maker.yadesign.R;

@SuppressWarnings("Convert2Lambda")
public class ArtListFragment extends Fragment implements RewardedVideoAdListener {

    /**
     * Created in onCreate. showRewardDialog still checks it for null before logging.
     */
    private FirebaseAnalytics analytics;
    /**
     * Both come from the host activity in onCreate. The adapter gets both, and userText is also
     * forwarded to the editor.
     */
    private List<Object> artList;
    private String userText;
    /**
     * Asset path of the most recently tapped item, set by showOptionsDialog. onRewarded reads it
     * after the ad finishes, so it must keep its value between the tap and the reward callback.
     */
    private String pathString;
    /**
     * The host activity. It is used to build dialogs, open assets and load drawables.
     */
    private Context context;


    /**
     * The host must be a ShowDifferentArt, or the two casts throw ClassCastException. For a
     * non-premium user this fragment becomes the listener of the shared rewarded ad, so reward and
     * close callbacks arrive here. For a premium user the static ad field is set to null, which
     * every screen reading that field will see.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        context = getActivity();
        artList = ((ShowDifferentArt) getActivity()).getArtList();
        userText = ((ShowDifferentArt) getActivity()).getUserText();

        if (!AppPreferences.isPremiumUser()) {
            if (LogoMakerHomeActivity.rewardedAd != null) {
                LogoMakerHomeActivity.rewardedAd.setRewardedVideoAdListener(this);
            }
        } else {
            LogoMakerHomeActivity.rewardedAd = null;
        }

        analytics = FirebaseAnalytics.getInstance(context);

    }

    /**
     * The anonymous NameArtAdapter subclass sends each item tap to showOptionsDialog. It passes
     * the item's asset path and its rendered view, which the save and share actions later
     * snapshot.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        RecyclerView mRecyclerView = view.findViewById(R.id.recycler_view);
        // Tells RecyclerView that adapter content changes do not change its own size, so it need
        // not re-layout itself for them.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mRecyclerView.setAdapter(new NameArtAdapter(getActivity(), artList, userText) {
            @Override
            public void onNameArtClicked(String artPath, View artView) {
                showOptionsDialog(artPath, artView);
            }
        });

        return view;
    }

    /**
     * Runs when the user earns the reward. It logs an analytics event and then opens the editor
     * with the same extras as the premium path, using pathString from the most recent tap. These
     * extra keys appear three times in this class and must stay identical.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        analytics.logEvent("edit_rewarded", null);
        Intent intent = new Intent(getContext(), CreateTextActivity.class);
        intent.putExtra("is path there", true);
        intent.putExtra("path_string", pathString);
        intent.putExtra("user_text", userText);
        intent.putExtra("from_assets", true);
        intent.putExtra("collageType", "mannualCollage");

        startActivity(intent);
    }

    /**
     * The remaining listener callbacks do nothing; only the reward and close callbacks act.
     */
    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * Loads a new ad into the shared instance after each close, because a shown rewarded ad cannot
     * be shown again. Once loading finishes, a later tap on watchAdButton finds isLoaded() true.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        LogoMakerHomeActivity.rewardedAd.loadAd(getString(R.string.admob_mediation_rewarded), NativeAdUtils.createAdRequest());
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }


    @Override
    public void onRewardedVideoAdLoaded() {

    }

    /**
     * Saves artPath into pathString first, so the edit, save, share and later reward paths all use
     * the tapped item. A new dialog is built on each tap, and each button listener captures this
     * dialog and artView.
     */
    private void showOptionsDialog(final String artPath, final View artView) {
        pathString = artPath;
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.custom_art_options_layout);
        // getWindow() can return null. The transparent background lets the layout's own shape show
        // instead of the default dialog frame.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        dialog.findViewById(R.id.options_btn_edit_art).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppPreferences.isPremiumUser()) {
                    Intent i = new Intent(getContext(), CreateTextActivity.class);
                    i.putExtra("is path there", true);
                    i.putExtra("path_string", pathString);
                    i.putExtra("user_text", userText);
                    i.putExtra("from_assets", true);
                    i.putExtra("collageType", "mannualCollage");

                    startActivity(i);
                } else {
                    // The preference must hold a Long millisecond timestamp, and unboxing it
                    // throws if nothing is stored. DateUtils.isToday compares it with the device's
                    // current local day, so a reward earned at 23:50 yesterday counts as not
                    // today.
                    boolean isLastRewardVideoWatchedToday = DateUtils.isToday((Long) AppPreferences.getPreferenceValue(AppPreferences.rewardUnlockTimeKey));
                    Log.d("LOGO_Art", "onClick: Checking if user have seen an ad today.. " + isLastRewardVideoWatchedToday);
                    // Example: no ad watched today and no purchase shows the reward dialog. If
                    // either one is true, the editor opens and this dialog closes.
                    if (!isLastRewardVideoWatchedToday && !AppPreferences.isIapCompleted()) {
                        showRewardDialog();
                    } else {
                        Intent i = new Intent(context, CreateTextActivity.class);
                        i.putExtra("is path there", true);
                        i.putExtra("path_string", pathString);
                        i.putExtra("user_text", userText);
                        i.putExtra("from_assets", true);
                        i.putExtra("collageType", "mannualCollage");
                        startActivity(i);

                        dialog.dismiss();
                    }
                }
            }
        });

        dialog.findViewById(R.id.options_btn_save_art).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old cache is destroyed and rebuilt, so the snapshot shows the view as it is
                // drawn now.
                artView.destroyDrawingCache();
                artView.setDrawingCacheEnabled(true);
                artView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                artView.buildDrawingCache();
                // Copied, so the recycle below frees this copy and not the bitmap the view owns.
                Bitmap bitmap = Bitmap.createBitmap(artView.getDrawingCache());
                // One name feeds both outputs: the gallery PNG, and the asset copy with the
                // extension swapped.
                String imageName = "MyLogo" + AppUtils.getTimeStamp() + ".png";

                saveAssetToStorage(pathString, imageName);

                // runOnUiThread runs the toast at once on the main thread and posts it otherwise,
                // so the toast shows whichever thread calls back.
                AppUtils.saveImageToGallery("SweetLogoMaker", imageName, bitmap, getContext(), new UriCallback() {
                    @Override
                    public void onUriSelected(Uri imageUri) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getContext(), getString(R.string.image_saved_in_gallery), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
                bitmap.recycle();
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.options_btn_share_art).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                artView.destroyDrawingCache();
                artView.setDrawingCacheEnabled(true);
                artView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                artView.buildDrawingCache();
                // Copied, so the recycle below frees this copy and not the bitmap the view owns.
                Bitmap bitmap = Bitmap.createBitmap(artView.getDrawingCache());
                // The "_share" infix keeps this file's name apart from a save made with the same
                // timestamp.
                String imageName = "MyLogo_share" + AppUtils.getTimeStamp() + ".png";

                saveAssetToStorage(pathString, imageName);

                AppUtils.saveImageToGallery("SweetLogoMaker", imageName, bitmap, getContext(), new UriCallback() {
                    @Override
                    public void onUriSelected(Uri imageUri) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Sends the gallery URI returned by the callback as the stream,
                                // with the share text and a store link.
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                                shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text) + "https://play.google.com/store/apps/details?id=logoesport.maker.yadesign");
                                shareIntent.setType("image/jpeg");

                                startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_app)));
                            }
                        });
                    }
                });
                bitmap.recycle();
                dialog.dismiss();
            }
        });

        // The boolean selects between the two store listing targets handled in AppUtils: rate
        // passes true and more apps passes false.
        dialog.findViewById(R.id.options_btn_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openStoreListing(getContext(), true);
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.options_btn_more_apps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openStoreListing(getContext(), false);
                dialog.dismiss();
            }
        });

        // The dialog closes before the chooser opens. The invite is logged and shared as plain
        // text only, with no image.
        dialog.findViewById(R.id.options_btn_invite_friends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                analytics.logEvent("user_clicked_share_app", null);
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.invitation_message) + " https://play.google.com/store/apps/details?id=logoesport.maker.yadesign");
                shareIntent.setType("text/plain");

                startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_app)));
            }
        });

        dialog.show();
    }

    /**
     * Copies the asset at pathString byte for byte into public external storage, named after
     * imageName with its extension replaced. For example, MyLogo123.png becomes MyLogo123.txt. The
     * file goes to Documents on KitKat and later and to Pictures before that. Every error is
     * logged and swallowed, so the caller goes on to the gallery save either way.
     */
    private void saveAssetToStorage(String pathString, String imageName) {

        try {
            // Cuts at the first dot. A name with no dot makes indexOf return -1, so substring
            // throws and the outer catch logs it.
            imageName = imageName.substring(0, imageName.indexOf('.')) + ".txt";
            InputStream inputStream = null;
            Log.d("JSON", "About to open output stream: ");

            // Destination file for the copied asset
            File outputFile;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + ArtFileChecker.SEPARATOR + imageName);

            } else {
                outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + ArtFileChecker.SEPARATOR + imageName);
            }

            // Creates any missing parent folders only when the target file does not exist yet.
            if (!outputFile.exists()) {
                File directory = outputFile.getParentFile();
                // Recursively create new directories as needed
                directory.mkdirs();
            }
            try {
                inputStream = context.getAssets().open(pathString);
                FileOutputStream outputStream = new FileOutputStream(outputFile);
                try {
                    // Copies in 1024-byte chunks. The loop stops when read returns 0 or -1.
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, length);
                    }
                } catch (IOException e) {
                    Log.e("JSON", "saveJson: ", e);
                } finally {
                    // Flushed and closed even if the copy fails partway. An exception from close
                    // reaches the outer catch.
                    outputStream.flush();
                    outputStream.close();
                }
            } catch (IOException e) {
                Log.e("JSON", "saveJson: ", e);
            } finally {
                // inputStream stays null when opening the asset failed, so it is closed only if it
                // was opened.
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        } catch (Exception e) {
            Log.e("JSON", "saveJson: ", e);
            e.printStackTrace();
        }
    }

    /**
     * Shows a full-screen dialog with a purchase panel and a rewarded-ad panel, plus a pager of
     * promotional images with a page indicator. Which panel shows first depends on the billing
     * client check below.
     */
    public void showRewardDialog() {
        if (analytics != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("clicked_home_premium", 1);
            analytics.logEvent("User_volunteer_action", bundle);
        }
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.reward_dialog_unlock_watermark);
        Button watchAdButton = dialog.findViewById(R.id.reward_watch_ad_btn);
        Button closeWatchAdButton = dialog.findViewById(R.id.reward_dilog_close_btn);
        // With no billing client, or when its isReady() check is false, the purchase panel is hidden and
        // only the rewarded-ad panel is shown. Otherwise the purchase panel shows first and the
        // reward option switches to the ad panel.
        if (LogoMakerHomeActivity.billingClient == null || !LogoMakerHomeActivity.billingClient.isReady()) {
            dialog.findViewById(R.id.in_app_options_layout).setVisibility(View.GONE);
            dialog.findViewById(R.id.llRewardMain).setVisibility(View.VISIBLE);
        } else {
            // This close button is wired only in the purchase branch, because its panel stays
            // hidden in the other branch.
            dialog.findViewById(R.id.iap_dialog_close_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.findViewById(R.id.in_app_options_layout).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.llRewardMain).setVisibility(View.GONE);

            // Choosing the reward option swaps the purchase panel for the rewarded-ad panel inside
            // the same dialog.
            dialog.findViewById(R.id.rewardedOptionLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.findViewById(R.id.llRewardMain).setVisibility(View.VISIBLE);
                    dialog.findViewById(R.id.in_app_options_layout).setVisibility(View.GONE);
                }
            });

            // Captured for both tab listeners, which switch the same text colours, icons and
            // layouts in opposite directions.
            final TextView iapButtonUnlockedTxt = dialog.findViewById(R.id.iap_button_title_unlocked);
            final TextView iapButtonPremiumTxt = dialog.findViewById(R.id.iap_button_title_premium);
            final LinearLayout iapPremiumLayout = dialog.findViewById(R.id.iap_premium_layout);
            final LinearLayout iapUnlockLayout = dialog.findViewById(R.id.iap_unlock_layout);


            // Selecting the unlock tab highlights it, shows the unlock layout and its tag line,
            // and swaps the icons. Context.getDrawable exists only from Lollipop, hence the branch
            // on API level.
            dialog.findViewById(R.id.iap_button_unlocked).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setBackgroundResource(R.drawable.gradient_iap_title_left_selected);
                    dialog.findViewById(R.id.iap_button_premium).setBackgroundResource(R.drawable.gradient_iap_title_right);

                    TextView iapSelectedTabTag = dialog.findViewById(R.id.iap_selected_tab_tag_line);
                    iapSelectedTabTag.setText(R.string.unlock_logo_tag_line);

                    iapPremiumLayout.setVisibility(View.GONE);
                    iapUnlockLayout.setVisibility(View.VISIBLE);

                    iapButtonUnlockedTxt.setTextColor(Color.BLACK);
                    iapButtonPremiumTxt.setTextColor(Color.WHITE);

                    Drawable unlockedIcon;
                    Drawable premiumIcon;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        unlockedIcon = context.getDrawable(R.drawable.unlocked_icon);
                        premiumIcon = context.getDrawable(R.drawable.premium_icon);
                    } else {
                        unlockedIcon = context.getResources().getDrawable(R.drawable.unlocked_icon);
                        premiumIcon = context.getResources().getDrawable(R.drawable.premium_icon);
                    }
                    iapButtonUnlockedTxt.setCompoundDrawablesWithIntrinsicBounds(unlockedIcon, null, null, null);
                    iapButtonPremiumTxt.setCompoundDrawablesWithIntrinsicBounds(premiumIcon, null, null, null);
                }
            });

            // This tab mirrors the unlock tab, with the selection reversed.
            dialog.findViewById(R.id.iap_button_premium).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setBackgroundResource(R.drawable.gradient_iap_title_right_selected);
                    dialog.findViewById(R.id.iap_button_unlocked).setBackgroundResource(R.drawable.gradient_iap_title_left);


                    TextView iapSelectedTabTag = dialog.findViewById(R.id.iap_selected_tab_tag_line);
                    iapSelectedTabTag.setText(R.string.premium_tag_line);

                    iapUnlockLayout.setVisibility(View.GONE);
                    iapPremiumLayout.setVisibility(View.VISIBLE);
                    iapButtonUnlockedTxt.setTextColor(Color.WHITE);
                    iapButtonPremiumTxt.setTextColor(Color.BLACK);

                    Drawable unlockedIcon;
                    Drawable premiumIcon;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        unlockedIcon = context.getDrawable(R.drawable.unlocked_icon_white);
                        premiumIcon = context.getDrawable(R.drawable.premium_icon_focus);
                    } else {
                        unlockedIcon = context.getResources().getDrawable(R.drawable.unlocked_icon_white);
                        premiumIcon = context.getResources().getDrawable(R.drawable.premium_icon_focus);
                    }
                    iapButtonUnlockedTxt.setCompoundDrawablesWithIntrinsicBounds(unlockedIcon, null, null, null);
                    iapButtonPremiumTxt.setCompoundDrawablesWithIntrinsicBounds(premiumIcon, null, null, null);
                }
            });

            final Button iapUnlockStickersButton = dialog.findViewById(R.id.iap_purchase_unlock);
            // productDetails is keyed by product id. When the entry is missing, the button text
            // ends in the literal " $$" instead of a price.
            final SkuDetails unlockProductDetails = LogoMakerHomeActivity.productDetails.get("unlock_stickers_n_edit_feature");

            String buttonUnlockText = getString(R.string.unlock_for) + ((null != unlockProductDetails) ? unlockProductDetails.getPrice() : " $$");
            iapUnlockStickersButton.setText(buttonUnlockText);
            iapUnlockStickersButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The SkuDetails are read again at click time. launchBillingFlow's result only
                    // reports whether the flow launched. The result is logged, passed to
                    // AppUtils.handleBillingResult, and the dialog closes either way.
                    BillingFlowParams.Builder flowParams = BillingFlowParams.newBuilder();
                    flowParams.setSkuDetails(LogoMakerHomeActivity.productDetails.get("unlock_stickers_n_edit_feature"));
                    BillingFlowParams build = flowParams.build();
                    BillingResult response = LogoMakerHomeActivity.billingClient.launchBillingFlow(getActivity(), build);

                    Log.d("LOGO_Art", "onClick: Billing Response Code : " + response.getResponseCode());
                    Log.d("LOGO_Art", "onClick: Billing Response Code : " + response.getDebugMessage());

                    AppUtils.handleBillingResult(response);

                    dialog.dismiss();
                }
            });

            // Same pattern as the unlock button, for the "premium_user_main" product.
            final Button iapPremiumButton = dialog.findViewById(R.id.iap_purchase_1);
            final SkuDetails premiumProductDetails = LogoMakerHomeActivity.productDetails.get("premium_user_main");
            String buttonPremiumText = getString(R.string.become_premium_user) + ((null != premiumProductDetails) ? premiumProductDetails.getPrice() : " $$");
            iapPremiumButton.setText(buttonPremiumText);

            iapPremiumButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BillingFlowParams.Builder flowParams = BillingFlowParams.newBuilder();
                    flowParams.setSkuDetails(LogoMakerHomeActivity.productDetails.get("premium_user_main"));
                    BillingFlowParams build = flowParams.build();
                    BillingResult response = LogoMakerHomeActivity.billingClient.launchBillingFlow(getActivity(), build);

                    Log.d("LOGO_Art", "onClick: Billing Response Code : " + response.getResponseCode());
                    Log.d("LOGO_Art", "onClick: Billing Response Code : " + response.getDebugMessage());

                    AppUtils.handleBillingResult(response);

                    dialog.dismiss();
                }
            });
        }


        LinearLayout pager = dialog.findViewById(R.id.reward_dialog_view_pager);

        // Sizes the pager to its tallest page. The first super.onMeasure creates the pages, each
        // child is then measured with the parent's specs, and the pager is measured again at
        // exactly the largest height. Example: pages of 300 and 420 pixels give a pager 420 pixels
        // tall.
        ViewPager mViewPager = new ViewPager(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec); // ViewPager makes its pages here
                int maxHeight = 0;

                // Find the maximum height among all child views.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.measure(widthMeasureSpec, heightMeasureSpec);
                    int height = child.getMeasuredHeight();

                    if (height > maxHeight) {
                        maxHeight = height;
                    }
                }

                // Set the view pager's height to the maximum child height.
                int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);

                super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
            }
        };

        final PageIndicatorView pageIndicatorView = new PageIndicatorView(context, true);


        // The indicator starts on page 0 and follows the pager through onPageSelected.
        pageIndicatorView.setCurrentPage(0);
        // Keeps only one page alive on each side of the current one. onMeasure therefore finds the
        // height among those pages only, and it can change as the user swipes.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                pageIndicatorView.setCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The pager images and titles both come from AppUtils.
        ImagePagerAdapter mImagePagerAdapter = new ImagePagerAdapter(context, AppUtils.getRewardPagerImages(), AppUtils.getRewardPagerTitles());
        mViewPager.setAdapter(mImagePagerAdapter);
        // The pager is added first and the indicator second, in that order inside the
        // LinearLayout.
        pager.addView(mViewPager);
        pager.addView(pageIndicatorView);

        // Shows the shared ad only when it exists and has finished loading; otherwise a toast
        // appears. The dialog closes in both cases. The reward then arrives at onRewarded, because
        // onCreate registered this fragment as the listener.
        watchAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RewardedVideoAd rewardedAd = LogoMakerHomeActivity.rewardedAd;
                if (rewardedAd != null && rewardedAd.isLoaded()) {
                    LogoMakerHomeActivity.rewardedAd.show();
                } else {
                    Toast.makeText(context, "Unable to Show Ad. Please Try Again Later.", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();


            }
        });

        // Closes the dialog without showing an ad or starting a purchase.
        closeWatchAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
