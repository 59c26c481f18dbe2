/*
 * Declares the view fields shared by the post editor and article layouts, plus the two variables
 * their subclasses bind. The constructor stores each view passed to it, then points a second set
 * of final fields at many of the same view objects. A subclass therefore fills both sets with one
 * call, and screens can use either name. Subclasses implement setClickListener and setEnabled, and
 * setExpanded forwards to setEnabled.
 */
package app.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PostEditorBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor.
     */
    public final app.widget.DateBadgeView bottomBar;
    public final Barrier barrier;
    public final app.widget.BeautyView ownerInfo;
    public final ConstraintLayout contentLayout;
    public final app.widget.EmptyStateView postTitleBlock;
    public final EditText titleInput;
    public final ImageView coverImage;
    public final ImageView addImage;
    public final ImageView deleteImage;
    public final app.widget.RoundImageView roundImage1;
    public final app.widget.RoundImageView roundImage2;
    public final app.widget.RoundImageView roundImage3;
    public final app.widget.RoundImageView roundImage4;
    public final app.widget.RoundImageView roundImage5;
    public final app.widget.RoundImageView roundImage6;
    public final app.widget.FrescoImageView frescoImage1;
    public final app.widget.FrescoImageView frescoImage2;
    public final ImageView previewImage;
    public final ImageView thumbnailImage;
    public final FrameLayout container;
    public final LinearLayout buttonRow;
    public final RecyclerView recyclerView;
    public final RecyclerView secondaryRecyclerView;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    public final TextView textView10;
    public final TextView textView11;
    public final app.widget.LevelTextView footerInfo;
    // the names the article page reads the same views under
    public final app.widget.RoundImageView headImage;
    public final app.widget.RoundImageView likeAvatar1;
    public final app.widget.RoundImageView likeAvatar2;
    public final app.widget.RoundImageView likeAvatar3;
    public final app.widget.RoundImageView likeAvatar4;
    public final app.widget.RoundImageView likeAvatar5;
    public final app.widget.FrescoImageView headBgImage;
    public final app.widget.FrescoImageView likeAnimImage;
    public final ImageView authorBadge;
    public final ImageView followButton;
    public final ImageView originalTag;
    public final TextView likeCount;
    public final TextView collectCount;
    public final TextView giftCount;
    public final TextView likeUsersSummary;
    public final TextView nickname;
    public final TextView title;
    public final TextView content;
    public final TextView date;
    public final TextView userIdText;
    public final TextView commentCount;
    public final TextView commentsHeader;
    public final RecyclerView appendRecycler;
    // variables
    protected boolean enabled;
    /**
     * Both variables are protected so subclass setters can store them and their binding passes can
     * read them; enabled is declared just above.
     */
    protected android.view.View.OnClickListener clickListener;

    /**
     * Parameter order is fixed and must match the order in which a subclass passes its views.
     * Swapping two views of the same type, such as two TextViews, compiles but binds the wrong
     * view to each field and to its alias.
     */
    protected PostEditorBinding(Object parent, android.view.View root, int localFieldCount
        , app.widget.DateBadgeView bottomBar
        , Barrier barrier
        , app.widget.BeautyView ownerInfo
        , ConstraintLayout contentLayout
        , app.widget.EmptyStateView postTitleBlock
        , EditText titleInput
        , ImageView coverImage
        , ImageView addImage
        , ImageView deleteImage
        , app.widget.RoundImageView roundImage1
        , app.widget.RoundImageView roundImage2
        , app.widget.RoundImageView roundImage3
        , app.widget.RoundImageView roundImage4
        , app.widget.RoundImageView roundImage5
        , app.widget.RoundImageView roundImage6
        , app.widget.FrescoImageView frescoImage1
        , app.widget.FrescoImageView frescoImage2
        , ImageView previewImage
        , ImageView thumbnailImage
        , FrameLayout container
        , LinearLayout buttonRow
        , RecyclerView recyclerView
        , RecyclerView secondaryRecyclerView
        , TextView textView1
        , TextView textView2
        , TextView textView3
        , TextView textView4
        , TextView textView5
        , TextView textView6
        , TextView textView7
        , TextView textView8
        , TextView textView9
        , TextView textView10
        , TextView textView11
        , app.widget.LevelTextView footerInfo
    ) {
        // localFieldCount sizes the base's set of observed fields before any view is stored.
        super(parent, root, localFieldCount);
        this.bottomBar = bottomBar;
        this.barrier = barrier;
        this.ownerInfo = ownerInfo;
        this.contentLayout = contentLayout;
        this.postTitleBlock = postTitleBlock;
        this.titleInput = titleInput;
        this.coverImage = coverImage;
        this.addImage = addImage;
        this.deleteImage = deleteImage;
        this.roundImage1 = roundImage1;
        this.roundImage2 = roundImage2;
        this.roundImage3 = roundImage3;
        this.roundImage4 = roundImage4;
        this.roundImage5 = roundImage5;
        this.roundImage6 = roundImage6;
        this.frescoImage1 = frescoImage1;
        this.frescoImage2 = frescoImage2;
        this.previewImage = previewImage;
        this.thumbnailImage = thumbnailImage;
        this.container = container;
        this.buttonRow = buttonRow;
        this.recyclerView = recyclerView;
        this.secondaryRecyclerView = secondaryRecyclerView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.footerInfo = footerInfo;
        // The aliases are plain references, not copies: headImage and roundImage6 are one view, so
        // a change made through either name shows on the same widget.
        this.headImage = roundImage6;
        // The like avatars run against the numbering: likeAvatar1 is roundImage5 and likeAvatar5
        // is roundImage1.
        this.likeAvatar1 = roundImage5;
        this.likeAvatar2 = roundImage4;
        this.likeAvatar3 = roundImage3;
        this.likeAvatar4 = roundImage2;
        this.likeAvatar5 = roundImage1;
        this.headBgImage = frescoImage1;
        this.likeAnimImage = frescoImage2;
        // The ImageView aliases cross too: authorBadge is deleteImage, followButton is
        // thumbnailImage and originalTag is previewImage.
        this.authorBadge = deleteImage;
        this.followButton = thumbnailImage;
        this.originalTag = previewImage;
        // All eleven text views get aliases in no numeric order. For example, likeCount is
        // textView5 and commentsHeader is textView1.
        this.likeCount = textView5;
        this.collectCount = textView2;
        this.giftCount = textView6;
        this.likeUsersSummary = textView7;
        this.nickname = textView8;
        this.title = textView10;
        this.content = textView4;
        this.date = textView9;
        this.userIdText = textView11;
        this.commentCount = textView3;
        this.commentsHeader = textView1;
        // Only recyclerView gets an alias. secondaryRecyclerView, coverImage, addImage,
        // titleInput, footerInfo and the layout views are reached only under their first names.
        this.appendRecycler = recyclerView;
    }
    /**
     * Each implementation decides whether storing the listener schedules a rebind.
     */
    public abstract void setClickListener(android.view.View.OnClickListener listener);

    /**
     * setExpanded calls this, so an implementation handles both names.
     */
    public abstract void setEnabled(boolean enabled);

    /** The article page's name for setEnabled: shows the article, or the empty state when false. */
    public void setExpanded(boolean expanded) {
        setEnabled(expanded);
    }
}
