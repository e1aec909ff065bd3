/*
 * Screen with a background image, three fixed icons, a round URL image and up to six round
 * thumbnails, each of which reports its click as an ACTION code to one OnImageActionListener.
 * Sources and resource ids are stored through newInstance or the setters. createView binds the
 * views and applies the icon resources and the top button background, and refresh loads the images
 * with Picasso. refresh uses the bound views, so createView must have run first. onPause cancels
 * pending loads when the activity is finishing.
 */
package com.elvoro.view.lib.fragment.sample;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elvoro.view.lib.LayoutIds;
import com.elvoro.view.lib.ViewIds;
import com.elvoro.view.lib.fragment.BaseFragment;
import com.elvoro.view.lib.image2.CircleStrokeTransformation;
import com.elvoro.view.lib.util.DensityUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.util.ArrayList;

/**
 * 简约设计的屏幕.
 */
public class ImageActionFragment extends BaseFragment {

	private Button topButton;
	private ImageView imageLeft;
	private ImageView imageCenter;
	private ImageView imageRight;
	private ImageView imageLast;
	private ImageView imageOne;
	private ImageView imageTwo;
	private ImageView imageThree;
	private ImageView imageFour;
	private ImageView imageFive;
	private ImageView imageSix;
	private ImageView imageBack;
	private FrameLayout frameMain;

	/**
	 * Click codes passed to onImageAction: 0 to 4 for the background, the three icons and the URL
	 * image, and 11 to 16 for thumbnail slots one to six.
	 */
	public static int ACTION_NONE = 0;
	public static int ACTION_LEFT = 1;
	public static int ACTION_CENTER = 2;
	public static int ACTION_RIGHT = 3;
	public static int ACTION_LAST = 4;
	public static int ACTION_ONE = 11;
	public static int ACTION_TWO = 12;
	public static int ACTION_THREE = 13;
	public static int ACTION_FOUR = 14;
	public static int ACTION_FIVE = 15;
	public static int ACTION_SIX = 16;

	/**
	 * Drawable resource ids that are applied once, in createView.
	 */
	private int topBackgroundRes;
	private int leftImageRes;
	private int centerImageRes;
	private int rightImageRes;
	/**
	 * Local file for the background image; null or empty skips the background load.
	 */
	private String imagePath;
	/**
	 * Passed to Picasso as a string for the round image in imageLast; null or empty skips that
	 * load.
	 */
	private String imageUrl;
	/**
	 * Up to six local file paths, one per thumbnail slot in order.
	 */
	private ArrayList<String> thumbnailPaths;
	/**
	 * Extra transformation for the background image only; the URL image and thumbnails always use
	 * CircleStrokeTransformation.
	 */
	private Transformation transformation;
	/**
	 * Each click listener reads this field at the moment of the click; null means clicks are
	 * ignored.
	 */
	OnImageActionListener listener;

	/**
	 * Stores every source and resource id through the setters but sets no listener, which must be
	 * given with setListener; nothing is loaded until refresh runs.
	 */
	public static ImageActionFragment newInstance(String imagePath,
			String imageUrl, ArrayList<String> thumbnailPaths, Transformation transformation,
			int topBackgroundRes, int leftImageRes, int centerImageRes,
			int rightImageRes) {
		ImageActionFragment frag = new ImageActionFragment();
		frag.setImagePath(imagePath);
		frag.setImageUrl(imageUrl);
		frag.setThumbnailPaths(thumbnailPaths);
		frag.setTransformation(transformation);
		frag.setTopBackgroundRes(topBackgroundRes);
		frag.setLeftImageRes(leftImageRes);
		frag.setCenterImageRes(centerImageRes);
		frag.setRightImageRes(rightImageRes);
		return frag;
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container) {
		View v = inflateView(LayoutIds.frag_minimal, inflater, container);
		topButton = (Button) v.findViewById(ViewIds.btnTop);
		// Resource ids are applied here only, so changing them with the setters afterwards leaves
		// the views as they are until the view is created again.
		topButton.setBackgroundResource(topBackgroundRes);
		imageBack = (ImageView) v.findViewById(ViewIds.imgback);
		imageLeft = (ImageView) v.findViewById(ViewIds.imgLeft);
		imageLeft.setImageResource(leftImageRes);
		imageCenter = (ImageView) v.findViewById(ViewIds.imgCenter);
		imageCenter.setImageResource(centerImageRes);
		imageRight = (ImageView) v.findViewById(ViewIds.imgRight);
		imageRight.setImageResource(rightImageRes);
		imageLast = (ImageView) v.findViewById(ViewIds.imgLast);
		imageOne = (ImageView) v.findViewById(ViewIds.imgOne);
		imageTwo = (ImageView) v.findViewById(ViewIds.imgTwo);
		imageThree = (ImageView) v.findViewById(ViewIds.imgThr);
		imageFour = (ImageView) v.findViewById(ViewIds.imgFou);
		imageFive = (ImageView) v.findViewById(ViewIds.imgFiv);
		imageSix = (ImageView) v.findViewById(ViewIds.imgSix);
		frameMain = (FrameLayout) v.findViewById(ViewIds.frameMain);

		// Each view gets its own listener that tags the click with its ACTION code; the background
		// reports ACTION_NONE and the URL image reports ACTION_LAST.
		imageBack.setOnClickListener(new ActionNoneClickListener(this));
		imageLeft.setOnClickListener(new ActionLeftClickListener(this));
		imageCenter.setOnClickListener(new ActionCenterClickListener(this));
		imageRight.setOnClickListener(new ActionRightClickListener(this));
		imageLast.setOnClickListener(new ActionLastClickListener(this));
		imageOne.setOnClickListener(new ActionOneClickListener(this));
		imageTwo.setOnClickListener(new ActionTwoClickListener(this));
		imageThree.setOnClickListener(new ActionThreeClickListener(this));
		imageFour.setOnClickListener(new ActionFourClickListener(this));
		imageFive.setOnClickListener(new ActionFiveClickListener(this));
		imageSix.setOnClickListener(new ActionSixClickListener(this));
		return v;
	}

	@Override
	public void onViewReady(Bundle savedInstanceState) {

	}

	@Override
	public void refresh() {
		// A null or empty path leaves the background as it was; fit() scales the decoded file to
		// imageBack's measured size.
		if(imagePath!=null&&imagePath.length()!=0){
			// The transformation is added to the chain only when one was given; otherwise the same
			// chain is built without it.
			if (transformation == null) {
			Picasso.with(hostActivity)
			.load(new File(imagePath)).fit().into(imageBack);
			} else {
				Picasso.with(hostActivity).load(new File(imagePath))
						.fit().transform(transformation).into(imageBack);
			}
		}
		// The image is resized to a 100 by 100 dp square, converted to pixels with
		// DensityUtil.dpToPx, drawn through CircleStrokeTransformation into imageLast, and that
		// view is then made visible.
		if (imageUrl != null&&imageUrl.length()!=0) {
			Picasso.with(hostActivity).load(imageUrl)
					.resize(DensityUtil.dpToPx(hostActivity, 100),
							DensityUtil.dpToPx(hostActivity, 100))
					.transform(new CircleStrokeTransformation()).into(imageLast);
			imageLast.setVisibility(View.VISIBLE);
		}
		// Only indexes 0 to 5 are used, one per slot, each at 85 dp square, and a null or empty
		// entry skips its slot. For example ["a", "", "c"] fills imageOne and imageThree and
		// leaves imageTwo and slots four to six untouched. Views are only ever set visible here,
		// so a slot shown by an earlier refresh stays visible when a later list is shorter.
		if (thumbnailPaths != null) {

			// The size check comes first, so get is never called past the end of a short list.
			if (thumbnailPaths.size() > 0&&thumbnailPaths.get(0)!=null&&thumbnailPaths.get(0).length()!=0) {
				Picasso.with(hostActivity)
						.load(new File(thumbnailPaths.get(0)))
						.resize(DensityUtil.dpToPx(hostActivity, 85),
								DensityUtil.dpToPx(hostActivity, 85))
						.transform(new CircleStrokeTransformation()).into(imageOne);
				imageOne.setVisibility(View.VISIBLE);
			}
			if (thumbnailPaths.size() > 1&&thumbnailPaths.get(1)!=null&&thumbnailPaths.get(1).length()!=0) {
				Picasso.with(hostActivity)
						.load(new File(thumbnailPaths.get(1)))
						.resize(DensityUtil.dpToPx(hostActivity, 85),
								DensityUtil.dpToPx(hostActivity, 85))
						.transform(new CircleStrokeTransformation()).into(imageTwo);
				imageTwo.setVisibility(View.VISIBLE);
			}
			if (thumbnailPaths.size() > 2&&thumbnailPaths.get(2)!=null&&thumbnailPaths.get(2).length()!=0) {
				Picasso.with(hostActivity)
						.load(new File(thumbnailPaths.get(2)))
						.resize(DensityUtil.dpToPx(hostActivity, 85),
								DensityUtil.dpToPx(hostActivity, 85))
						.transform(new CircleStrokeTransformation()).into(imageThree);
				imageThree.setVisibility(View.VISIBLE);
			}
			if (thumbnailPaths.size() > 3&&thumbnailPaths.get(3)!=null&&thumbnailPaths.get(3).length()!=0) {
				Picasso.with(hostActivity)
						.load(new File(thumbnailPaths.get(3)))
						.resize(DensityUtil.dpToPx(hostActivity, 85),
								DensityUtil.dpToPx(hostActivity, 85))
						.transform(new CircleStrokeTransformation()).into(imageFour);
				imageFour.setVisibility(View.VISIBLE);
			}
			if (thumbnailPaths.size() > 4&&thumbnailPaths.get(4)!=null&&thumbnailPaths.get(4).length()!=0) {
				Picasso.with(hostActivity)
						.load(new File(thumbnailPaths.get(4)))
						.resize(DensityUtil.dpToPx(hostActivity, 85),
								DensityUtil.dpToPx(hostActivity, 85))
						.transform(new CircleStrokeTransformation()).into(imageFive);
				imageFive.setVisibility(View.VISIBLE);
			}
			if (thumbnailPaths.size() > 5&&thumbnailPaths.get(5)!=null&&thumbnailPaths.get(5).length()!=0) {
				Picasso.with(hostActivity)
						.load(new File(thumbnailPaths.get(5)))
						.resize(DensityUtil.dpToPx(hostActivity, 85),
								DensityUtil.dpToPx(hostActivity, 85))
						.transform(new CircleStrokeTransformation()).into(imageSix);
				imageSix.setVisibility(View.VISIBLE);
			}
		}

	}

	public void setTopBackgroundRes(int topBackgroundRes) {
		this.topBackgroundRes = topBackgroundRes;
	}

	public void setTransformation(Transformation transformation) {
		this.transformation = transformation;
	}

	/**
	 * May be called at any time, including after createView, because clicks look the field up when
	 * they happen.
	 */
	public void setListener(OnImageActionListener listener) {
		this.listener = listener;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	/**
	 * Replaces all four sources at once without touching the views, so refresh() must be called to
	 * apply them. A null transformation drops any set earlier.
	 */
	public void setImages(String imagePath, String imageUrl,
			ArrayList<String> thumbnailPaths,
			Transformation transformation) {
		this.imagePath = imagePath;
		this.imageUrl = imageUrl;
		this.thumbnailPaths = thumbnailPaths;
		this.transformation = transformation;
	}

	public void setThumbnailPaths(ArrayList<String> thumbnailPaths) {
		this.thumbnailPaths = thumbnailPaths;
	}

	/**
	 * Like the center and right ids, this is read only in createView.
	 */
	public void setLeftImageRes(int leftImageRes) {
		this.leftImageRes = leftImageRes;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setCenterImageRes(int centerImageRes) {
		this.centerImageRes = centerImageRes;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setRightImageRes(int rightImageRes) {
		this.rightImageRes = rightImageRes;
	}

	public ArrayList<String> getThumbnailPaths() {
		return thumbnailPaths;
	}

	public Transformation getTransformation() {
		return transformation;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Only when the activity is finishing is the request of each image view cancelled.
		// The null checks cover views that were never created.
		if (hostActivity.isFinishing()) {
			// The icons and the top button are not listed because they are filled from resource
			// ids, not loaded by Picasso.
			if (imageBack != null)
				Picasso.with(hostActivity).cancelRequest(imageBack);
			if (imageLast != null)
				Picasso.with(hostActivity).cancelRequest(imageLast);
			if (imageOne != null)
				Picasso.with(hostActivity).cancelRequest(imageOne);
			if (imageTwo != null)
				Picasso.with(hostActivity).cancelRequest(imageTwo);
			if (imageThree != null)
				Picasso.with(hostActivity).cancelRequest(imageThree);
			if (imageFour != null)
				Picasso.with(hostActivity).cancelRequest(imageFour);
			if ( imageFive!= null)
				Picasso.with(hostActivity).cancelRequest(imageFive);
			if (imageSix != null)
				Picasso.with(hostActivity).cancelRequest(imageSix);
		}
	}

}
