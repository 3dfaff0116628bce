/*
 * Loads a URL into the view with Glide, tied to the context's lifecycle, showing the placeholder
 * shape until the image arrives.
 */
package image;

import android.content.Context;
import android.widget.ImageView;

import com.a3733.gamebox.R;
import com.bumptech.glide.Glide;

public class ImageLoader {

    public static void display(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.drawable.shape_place_holder).into(imageView);
    }
}
