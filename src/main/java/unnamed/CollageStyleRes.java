package unnamed;

import com.norvetro.library.photoeditor.collage.Res;

/**
 * A collage style entry. Only the type of CollageActivity.collageStyleRes.
 */
public class CollageStyleRes extends Res {
}
