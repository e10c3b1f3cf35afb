// Stand-in for XPopup's com.lxj.xpopup.interfaces.XPopupImageLoader (loads the picture of the image viewer).
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    File getImageFile(Context context, Object uri);
}
