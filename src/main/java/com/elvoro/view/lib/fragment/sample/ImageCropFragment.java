/*
 * Shows one ImageItem loaded with Picasso, with an optional crop overlay on top. Item, cache flag,
 * crop info and click listener are only stored by the factories and setters. Nothing is shown
 * until refresh runs, and refresh must come after createView because it uses the views assigned
 * there. refresh sets the overlay from cropInfo and then starts the image load, which switches the
 * animator to its loading child; the load callbacks switch it back. Image taps go through
 * ImageClickListener to clickListener.
 */
package com.elvoro.view.lib.fragment.sample;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import com.elvoro.view.lib.LayoutIds;
import com.elvoro.view.lib.ViewIds;
import com.elvoro.view.lib.fragment.BaseFragment;
import com.elvoro.view.lib.image2.ImageItem;
import com.squareup.picasso.Picasso;

public class ImageCropFragment extends BaseFragment {

	private boolean useCache;
	private ImageItem imageItem;
	private CropInfo cropInfo;
	
	ViewAnimator animator;
	private ImageView imageView;
	private ImageCropView cropView;
	
	MenuClickListener clickListener;

	/**
	 * Leaves cropInfo null, so refresh hides the crop overlay.
	 */
	public static ImageCropFragment newInstance(boolean useCache, ImageItem item) {
		ImageCropFragment frag = new ImageCropFragment();
		frag.setImageItem(item);
		frag.setUseCache(useCache);
		return frag;
	}
	
	public static ImageCropFragment newInstance(boolean useCache, ImageItem item, CropInfo info) {
		ImageCropFragment frag = new ImageCropFragment();
		frag.setImageItem(item);
		frag.setUseCache(useCache);
		frag.setCropInfo(info);
		return frag;
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup parent) {
		// The image click handler is attached once here; it reads clickListener at each tap, so
		// the listener may be set before or after the view is created.
		View rootView = inflateView(LayoutIds.frag_image_crop, inflater, parent);

		animator = (ViewAnimator) rootView.findViewById(ViewIds.fragAnimator);
		imageView = (ImageView) rootView.findViewById(ViewIds.fragImg);
		cropView = (ImageCropView) rootView.findViewById(ViewIds.cropView);
		imageView.setOnClickListener(new ImageClickListener(this));

		return rootView;
	}

	@Override
	public void onViewReady(Bundle savedInstanceState) {
		
	}

	@Override
	public void refresh() {
		// With no crop info, GONE removes the overlay from layout as well as from sight, so the
		// image gets the whole area.
		if (cropInfo != null) {
			cropView.setCropInfo(cropInfo);
			cropView.setVisibility(View.VISIBLE);
		} else {
			cropView.setVisibility(View.GONE);
		}
		loadImage();
	}

	public void setCropInfo(CropInfo cropInfo) {
		this.cropInfo = cropInfo;
	}

	public void setClickListener(MenuClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void setImageItem(ImageItem imageItem) {
		this.imageItem = imageItem;
	}

	public void setUseCache(boolean useCache) {
		this.useCache = useCache;
	}

	/**
	 * Like the other setters, this only stores values; the shown image changes only on the next
	 * refresh.
	 */
	public void setItem(boolean useCache, ImageItem imageItem) {
		this.imageItem = imageItem;
		this.useCache = useCache;
	}

	public void setItemWithCrop(boolean useCache, ImageItem imageItem,
			CropInfo info) {
		this.imageItem = imageItem;
		this.useCache = useCache;
		this.cropInfo = info;
	}

	private void loadImage() {
		// A null item leaves the animator and image view exactly as they were.
		if (imageItem != null) {
			// Child 1 is shown before the load starts. Only CropCachedLoadCallback or
			// CropUncachedLoadCallback switches it back to child 0.
			animator.setDisplayedChild(1);
			// The cached path skips Picasso's fade-in and uses the cached callback; the other path
			// keeps the default fade.
			if (useCache) {
				Picasso.with(hostActivity).load(imageItem.getFile())
						.noFade().into(imageView, new CropCachedLoadCallback(this));
			} else {
				Picasso.with(hostActivity).load(imageItem.getFile()).
						into(imageView, new CropUncachedLoadCallback(this));
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// The pending request is cancelled only when the activity is finishing, so an ordinary
		// pause lets the load complete into imageView.
		if (hostActivity.isFinishing()) {
			Picasso.with(hostActivity).cancelRequest(imageView);
		}
	}
}
