/*
 * Pages through a list of ImageViews so that, with more than one image, the pager appears endless.
 * The page count is Integer.MAX_VALUE, and each position maps back to an image by modulo.
 */
package app.cashier.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LoopPagerAdapter extends PagerAdapter {
    /**
     * Raw list whose entries are cast to ImageView when a page is built.
     */
    public List images = new ArrayList<ImageView>();

    public LoopPagerAdapter(Context context) {

    }

    @Override
    public int getCount() {
        if (images == null) return 0;
        // A single image gives a count of 1, so it does not loop.
        if (images.size() == 1) {
            return images.size();
        } else {
            // endless looping over the images
            return Integer.MAX_VALUE;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (images.size() == 0) return null;
        // Example: with 3 images, position 7 maps to 7 % 3 = 1, the second image.
        int newPos = position % images.size();
        final ImageView iv = (ImageView) images.get(newPos);
        // detach from a previous container before adding again
        ViewGroup vp = (ViewGroup) iv.getParent();
        if (vp != null) {
            vp.removeView(iv);
        }
        container.addView(iv);
        return iv;
    }
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }
}
