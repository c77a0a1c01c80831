/*
 * Shows one image from a URL in a zoomable photo view, with a progress spinner while it loads.
 * newInstance puts the URL in the arguments bundle under "url", and onCreate reads it back into
 * mImageUrl. onCreateView inflates the layout, finds both views and only then starts the Picasso
 * load into mTarget, whose callbacks set the bitmap and show or hide the spinner. Tapping the
 * photo sends a back press to the host activity.
 */
package com.dalvevio.aligames.app.home.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.alnedex.lib_uiframework.base.BaseFragment;
import com.dalvevio.aligames.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class PhotoViewFragment extends BaseFragment {

    /**
     * Null when the fragment has no arguments bundle, for example when it was built with the plain
     * constructor instead of newInstance.
     */
    private String mImageUrl;

    /**
     * Both views are assigned in onCreateView and written by the Picasso target callbacks, so they
     * must not be replaced while a load is running.
     */
    private PhotoView mImageView;
    private ProgressBar progressBar;


    public static PhotoViewFragment newInstance(String imageUrl) {
        final PhotoViewFragment photoViewFragment = new PhotoViewFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("url", imageUrl);
        photoViewFragment.setArguments(bundle);
        return photoViewFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key "url" must match the one written in newInstance.
        mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.photo_view_fragment, container, false);
        mImageView = rootView.findViewById(R.id.image);
        progressBar = rootView.findViewById(R.id.loading);

        // Picasso may call the target's callbacks during this call, so mImageView and progressBar
        // have to be assigned above it.
        Picasso.with(mActivity).load(mImageUrl).into(mTarget);
        // Tapping the photo closes the viewer
        mImageView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                getActivity().onBackPressed();
            }
        });
        return rootView;
    }

    /**
     * Held in a field so the target stays strongly referenced while the load runs, since Picasso
     * holds targets only weakly.
     */
    private Target mTarget = new Target() {

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            mImageView.setImageBitmap(bitmap);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            // On failure only the spinner is hidden; the image view keeps whatever the layout gave
            // it.
            progressBar.setVisibility(View.GONE);

        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            // Called before the download starts, so the spinner shows from the start of each load.
            progressBar.setVisibility(View.VISIBLE);
        }
    };


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
