// Stand-in for the vendor's repackaged Glide (cn.bumptech.xnglide), which no registry serves: hands
// the view-tag id on to the real Glide 4.
package cn.bumptech.xnglide.request.target;

public class ViewTarget {

    /** The view tag key Glide keeps its requests under, so views may use setTag(Object) themselves. */
    public static void setTagId(int tagId) {
        // Glide refuses a second call; an application created again in the same process sets the same id
        if (tagId != setId) {
            com.bumptech.glide.request.target.ViewTarget.setTagId(tagId);
            setId = tagId;
        }
    }

    private static int setId;
}
