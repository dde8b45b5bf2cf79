/*
 * Binds a list that mixes image file paths and UnifiedNativeAd objects to a RecyclerView, choosing
 * each row's type from the runtime class of its entry. getItemViewType marks ads as type 1 and
 * everything else as 0. onCreateViewHolder inflates the large ad layout or the image row for that
 * type, and onBindViewHolder casts the entry to match. Image rows decode their file straight into
 * the ImageView. On tap, a row turns its path into a FileProvider content Uri and calls the
 * abstract onImageClicked, which a subclass implements.
 */
package com.galnotor.logomaker.art;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.util.List;

import logoesport.maker.yadesign.R;

abstract class MyCollectionAdapter
		extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Entries that are not UnifiedNativeAd must be String file paths, because the default bind
	 * branch casts them to String.
	 */
	private final List<Object> items;
	private final Context context;

	public class ImageViewHolder extends RecyclerView.ViewHolder {

		private ImageView imageView;
		/**
		 * Path of the entry this row is currently bound to; the click listener reads it at tap
		 * time rather than capturing it.
		 */
		private String imagePath;

		ImageViewHolder(View itemView) {
			super(itemView);
			imageView = itemView.findViewById(R.id.inflatedLayoutForMyCollectionImageView1);
		}
	}

	public MyCollectionAdapter(Context context, List<Object> sources) {
		this.context = context;
		this.items = sources;
	}

	/**
	 * Headline, body and call-to-action are always set; icon, price, store, rating and advertiser
	 * are hidden with GONE when the ad lacks them. The views come from the ad view's getters, so
	 * each getter must return a registered view of the cast type.
	 */
	private void populateAdView(UnifiedNativeAd nativeAd,
								UnifiedNativeAdView adView) {
		// Set other ad assets.
		((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());
		((TextView)adView.getBodyView()).setText(nativeAd.getBody());
		((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());

		// These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
		// check before trying to display them.
		NativeAd.Image icon = nativeAd.getIcon();

		// Every optional asset sets both its content and its visibility, because a recycled ad
		// view may still show the previous ad's state.
		if (icon == null) {
			adView.getIconView().setVisibility(View.GONE);
		} else {
			((ImageView)adView.getIconView()).setImageDrawable(icon.getDrawable());
			adView.getIconView().setVisibility(View.VISIBLE);
		}

		if (nativeAd.getPrice() == null) {
			adView.getPriceView().setVisibility(View.GONE);
		} else {
			adView.getPriceView().setVisibility(View.VISIBLE);
			((TextView)adView.getPriceView()).setText(nativeAd.getPrice());
		}

		if (nativeAd.getStore() == null) {
			adView.getStoreView().setVisibility(View.GONE);
		} else {
			adView.getStoreView().setVisibility(View.VISIBLE);
			((TextView)adView.getStoreView()).setText(nativeAd.getStore());
		}

		if (nativeAd.getStarRating() == null) {
			adView.getStarRatingView().setVisibility(View.GONE);
		} else {
			((RatingBar)adView.getStarRatingView())
					.setRating(nativeAd.getStarRating().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}

		if (nativeAd.getAdvertiser() == null) {
			adView.getAdvertiserView().setVisibility(View.GONE);
		} else {
			((TextView)adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
			adView.getAdvertiserView().setVisibility(View.VISIBLE);
		}

		// This method tells the Google Mobile Ads SDK that you have finished populating your
		// native ad view with this native ad.
		adView.setNativeAd(nativeAd);
	}

	/**
	 * Receives the FileProvider Uri, the ImageView's current drawable and the raw file path of the
	 * tapped image row.
	 */
	public abstract void onImageClicked(Uri uri, Drawable drawable, String imagePath);

	@Override
	public int getItemCount() { return items.size(); }

	@Override
	public int getItemViewType(int position) {

		// 1 marks an ad row and 0 an image row; onCreateViewHolder and onBindViewHolder switch on
		// these same values.
		return items.get(position) instanceof UnifiedNativeAd ? 1 : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		switch (getItemViewType(position)) {


			case 1:

				UnifiedNativeAd nativeAd = (UnifiedNativeAd) items.get(position);
				UnifiedNativeAdView adView = ((AdViewHolder) holder).getAdView();
				populateAdView(nativeAd, adView);
				break;

			default:
				final ImageViewHolder imageHolder = (ImageViewHolder) holder;
				String path = (String) items.get(position);
				imageHolder.imagePath =  path;
				// Decodes the whole file at every bind; when decoding fails, BitmapFactory returns
				// null and the row shows no image.
				imageHolder.imageView.setImageBitmap(BitmapFactory.decodeFile(path));

				// Each bind replaces the previous listener, so a recycled row reports only the
				// path it is currently bound to.
				imageHolder.imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						File file = new File(imageHolder.imagePath);
						// The authority must match a FileProvider declared for the app, and the
						// file must lie under one of that provider's configured paths, or
						// getUriForFile throws IllegalArgumentException.
						Uri uri = FileProvider.getUriForFile(context, "com.galnotor.logomaker.fileprovider", file);

						onImageClicked(uri, imageHolder.imageView.getDrawable(), imageHolder.imagePath);
					}
				});
				break;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		switch (viewType) {


			// Type 1 pairs the large unified ad layout with an AdViewHolder; the cast in
			// onBindViewHolder depends on this pairing.
			case 1:
				View unifiedNativeLayoutView = LayoutInflater.from(
						parent.getContext()).inflate(R.layout.native_ad_unified_large,
						parent, false);
				return new AdViewHolder(unifiedNativeLayoutView);

			default:
				View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflated_layout_for_my_collection, parent, false);
				return new ImageViewHolder(v);
		}

	}


}
