package classes.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * An item photo as the item screens show it.
 */
public class Photo extends ImageIdUtils {

    public boolean hasLocalFile() {
        return !getLocalPath().isEmpty() && new File(getLocalPath()).exists();
    }

    public String getFileName() {
        return new File(getLocalPath()).getName();
    }

    /**
     * The decoded local file, or null when there is none.
     */
    public Bitmap getBitmap() {
        return hasLocalFile() ? BitmapFactory.decodeFile(getLocalPath()) : null;
    }
}
