/*
 * Shows one image full-screen over the host activity, with a close control. onCreateView sets the
 * window to draw under a translucent status bar, inflates the layout, reads the "pUrl" argument
 * and has Glide load it into ivPreview. The close button hides a view held in the static field
 * favP, on either favOpen or Open. The argument is read only while the view is created, so the
 * caller must put "pUrl" into the arguments bundle beforehand.
 */
package com.ixrino.hdwallpaper.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixrino.hdwallpaper.Open;
import com.ixrino.hdwallpaper.R;
import com.ixrino.hdwallpaper.favorite.favOpen;

public class  PreviewFragment extends Fragment {

    ImageView pImage, ivPreview, ivCancel;

    ProgressBar progressBar5;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // These flags change the host activity's window, not just this fragment's view.
        Window w = requireActivity().getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        View view = inflater.inflate(R.layout.fragment_preview, container, false);
        ivCancel = view.findViewById(R.id.ivCancel);
        ivPreview = view.findViewById(R.id.ivPreview);
        progressBar5 = view.findViewById(R.id.progressBar5);
        String pUrl = getArguments().getString("pUrl");
        Glide.with(view)
                .load(pUrl)
                .error(R.drawable.splash)
                .apply(new RequestOptions().override(ivPreview.getWidth(), ivPreview.getHeight()))
                .apply(RequestOptions.centerCropTransform().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(ivPreview);
        // Glide loads asynchronously, so the spinner is hidden once the load is queued rather than
        // when the image arrives.
        progressBar5.setVisibility(View.GONE);

        ivCancel.setOnClickListener(v -> {
            // favOpen.favP takes precedence, and Open.favP is hidden only when favOpen.favP is
            // null.
            if (favOpen.favP == null){
                Open.favP.setVisibility(View.GONE);
            }else {
                favOpen.favP.setVisibility(View.GONE);
            }
        });

        return view;
    }

}
