/*
 * Fills a RecyclerView with name-art previews mixed with native ads, using the same type rule as
 * the collection adapter: UnifiedNativeAd entries are type 1 and all other entries are String art
 * file names. The constructor splits an optional name into words once. Each bind passes the file
 * name and those words to NameArtPreviewLayout.loadNameArt; when no name was given, it passes the
 * app's AssetManager instead. A tap on a preview's art view goes to the abstract onNameArtClicked
 * with the file name and the preview layout.
 */
package com.galnotor.logomaker.art;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.galnotor.logomaker.custom_art.NameArtPreviewLayout;

import java.util.List;
import java.util.Vector;

import logoesport.maker.yadesign.R;

abstract class NameArtAdapter
		extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private final List<Object> items;
	private final Context context;
	/**
	 * Words of the name with blanks removed, or null when no name was passed; null selects the
	 * asset-based load in onBindViewHolder.
	 */
	private String[] nameParts = null;

	public static class NameArtViewHolder extends RecyclerView.ViewHolder {
		private NameArtPreviewLayout previewLayout;
		private String fileName;

		NameArtViewHolder(View itemView) {
			super(itemView);
			previewLayout = itemView.findViewById(R.id.nameartPreviewLayout);
		}
	}

	public NameArtAdapter(Context context, List<Object> sources, String name) {
		this.context = context;
		this.items = sources;
		if (name != null) {
			// For example, "Ann  Lee" splits on single spaces into "Ann", "" and "Lee", and the
			// loop keeps only "Ann" and "Lee". A name made only of spaces gives an empty array,
			// not null.
			nameParts = name.split(" ");
			// Drop the empty parts left by repeated spaces
			Vector<String> v = new Vector<>();
			for (String s : nameParts) {
				s = s.trim();
				if (s.length() > 0) {
					v.add(s);
				}
			}
			nameParts = new String[v.size()];
			// copyInto needs a target at least v.size() long, and the array above is allocated at
			// exactly that size.
			v.copyInto(nameParts);
		}
	}

	/**
	 * Follows the same steps as the collection adapter's version: fixed text assets are set
	 * directly, optional assets are hidden when the ad lacks them, and setNativeAd then ties the
	 * ad to the view.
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
	 * Receives the art file name and the whole preview layout, not the art view that was tapped.
	 */
	public abstract void onNameArtClicked(String nameArtId, View v);

	@Override
	public int getItemCount() { return items.size(); }

	@Override
	public int getItemViewType(int position) {

		// These type codes are shared with onCreateViewHolder and onBindViewHolder, which switch
		// on the same values.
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
				final NameArtViewHolder nameArtHolder = (NameArtViewHolder) holder;
				nameArtHolder.fileName =  (String) items.get(position);
				Log.d("LOGO_Art", "setting file name: "+nameArtHolder.fileName);
				// With a name, the preview gets the words and a null AssetManager; without one, it
				// gets null words and the app's assets.
				if (nameParts != null) {
					nameArtHolder.previewLayout.loadNameArt(
							nameArtHolder.fileName, nameParts, null);
				} else {
					nameArtHolder.previewLayout.loadNameArt(nameArtHolder.fileName, null, context.getAssets());
				}

				// The listener goes on the preview's artView, not on the row itself. Each bind
				// replaces it, so a tap reports the holder's current file name.
				nameArtHolder.previewLayout.artView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Log.d("LOGO_Art", "onClick: item clicked");
						onNameArtClicked(nameArtHolder.fileName, nameArtHolder.previewLayout);
					}
				});
				break;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		switch (viewType) {


			// Ad rows reuse the large unified ad layout; the AdViewHolder cast in onBindViewHolder
			// relies on this pairing.
			case 1:
				View unifiedNativeLayoutView = LayoutInflater.from(
						parent.getContext()).inflate(R.layout.native_ad_unified_large,
						parent, false);
				return new AdViewHolder(unifiedNativeLayoutView);

			default:
				View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_name_art_layout_inflate, parent, false);
				return new NameArtViewHolder(v);
		}

	}


}
