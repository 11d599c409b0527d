/*
 * Holds a fixed placeholder string in a MutableLiveData set when the model is built, and hands it
 * out through getText typed as read-only LiveData, so observers can watch it but not change it.
 */
package com.ixrino.hdwallpaper.ui.gallery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class GalleryViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public GalleryViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is gallery fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
