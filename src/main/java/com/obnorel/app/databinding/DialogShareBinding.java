/*
 * Holds typed references to the views of the share dialog layout: a LinearLayout root, seven
 * ImageViews, seven RelativeLayouts, an inner LinearLayout and a cancel TextView. Callers either
 * inflate the layout, which passes the new root straight to bind, or hand an already inflated view
 * to bind. Bind finds each of the sixteen views by ID under the root. It builds the object only
 * when all of them are found, so every public field of an instance is non-null; otherwise it
 * throws, naming the first ID that was not found.
 */
package com.obnorel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnorel.app.R;

public final class DialogShareBinding implements ViewBinding {
  /**
   * The dialog's outermost view, reached only through getRoot; bind fills it by casting the view
   * it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageImage;

  @NonNull
  public final ImageView imageLink;

  @NonNull
  public final ImageView imageQq;

  @NonNull
  public final ImageView imageQqzone;

  @NonNull
  public final ImageView imageSina;

  @NonNull
  public final ImageView imageWechat;

  @NonNull
  public final ImageView imageWechatFriends;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final RelativeLayout relativeImage;

  @NonNull
  public final RelativeLayout relativeLink;

  @NonNull
  public final RelativeLayout relativeQq;

  @NonNull
  public final RelativeLayout relativeQqzone;

  @NonNull
  public final RelativeLayout relativeSina;

  @NonNull
  public final RelativeLayout relativeWechat;

  @NonNull
  public final RelativeLayout relativeWechatFriends;

  @NonNull
  public final TextView textCancel;

  /**
   * Private because bind is the only caller, and bind passes only views it has already found, so
   * the NonNull markers on the fields hold for every instance.
   */
  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageImage,
      @NonNull ImageView imageLink, @NonNull ImageView imageQq, @NonNull ImageView imageQqzone,
      @NonNull ImageView imageSina, @NonNull ImageView imageWechat,
      @NonNull ImageView imageWechatFriends, @NonNull LinearLayout linear2,
      @NonNull RelativeLayout relativeImage, @NonNull RelativeLayout relativeLink,
      @NonNull RelativeLayout relativeQq, @NonNull RelativeLayout relativeQqzone,
      @NonNull RelativeLayout relativeSina, @NonNull RelativeLayout relativeWechat,
      @NonNull RelativeLayout relativeWechatFriends, @NonNull TextView textCancel) {
    this.rootView = rootView;
    this.imageImage = imageImage;
    this.imageLink = imageLink;
    this.imageQq = imageQq;
    this.imageQqzone = imageQqzone;
    this.imageSina = imageSina;
    this.imageWechat = imageWechat;
    this.imageWechatFriends = imageWechatFriends;
    this.linear2 = linear2;
    this.relativeImage = relativeImage;
    this.relativeLink = relativeLink;
    this.relativeQq = relativeQq;
    this.relativeQqzone = relativeQqzone;
    this.relativeSina = relativeSina;
    this.relativeWechat = relativeWechat;
    this.relativeWechatFriends = relativeWechatFriends;
    this.textCancel = textCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and attach
    // is always false: with true, inflate would return the parent instead of the layout's own
    // root, and bind would then search from the wrong view. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the throw.
    // Because id is assigned before each findViewById, it still holds the ID that failed; e.g. if
    // image_image and image_link are found but image_qq is not, the break leaves id equal to
    // R.id.image_qq.
    missingId: {
      id = R.id.image_image;
      ImageView imageImage = rootView.findViewById(id);
      if (imageImage == null) {
        break missingId;
      }

      id = R.id.image_link;
      ImageView imageLink = rootView.findViewById(id);
      if (imageLink == null) {
        break missingId;
      }

      id = R.id.image_qq;
      ImageView imageQq = rootView.findViewById(id);
      if (imageQq == null) {
        break missingId;
      }

      id = R.id.image_qqzone;
      ImageView imageQqzone = rootView.findViewById(id);
      if (imageQqzone == null) {
        break missingId;
      }

      id = R.id.image_sina;
      ImageView imageSina = rootView.findViewById(id);
      if (imageSina == null) {
        break missingId;
      }

      id = R.id.image_wechat;
      ImageView imageWechat = rootView.findViewById(id);
      if (imageWechat == null) {
        break missingId;
      }

      id = R.id.image_wechat_friends;
      ImageView imageWechatFriends = rootView.findViewById(id);
      if (imageWechatFriends == null) {
        break missingId;
      }

      id = R.id.linear_2;
      LinearLayout linear2 = rootView.findViewById(id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.relative_image;
      RelativeLayout relativeImage = rootView.findViewById(id);
      if (relativeImage == null) {
        break missingId;
      }

      id = R.id.relative_link;
      RelativeLayout relativeLink = rootView.findViewById(id);
      if (relativeLink == null) {
        break missingId;
      }

      id = R.id.relative_qq;
      RelativeLayout relativeQq = rootView.findViewById(id);
      if (relativeQq == null) {
        break missingId;
      }

      id = R.id.relative_qqzone;
      RelativeLayout relativeQqzone = rootView.findViewById(id);
      if (relativeQqzone == null) {
        break missingId;
      }

      id = R.id.relative_sina;
      RelativeLayout relativeSina = rootView.findViewById(id);
      if (relativeSina == null) {
        break missingId;
      }

      id = R.id.relative_wechat;
      RelativeLayout relativeWechat = rootView.findViewById(id);
      if (relativeWechat == null) {
        break missingId;
      }

      id = R.id.relative_wechat_friends;
      RelativeLayout relativeWechatFriends = rootView.findViewById(id);
      if (relativeWechatFriends == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = rootView.findViewById(id);
      if (textCancel == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast still throws ClassCastException if
      // rootView is not a LinearLayout.
      return new DialogShareBinding((LinearLayout) rootView, imageImage, imageLink, imageQq,
          imageQqzone, imageSina, imageWechat, imageWechatFriends, linear2, relativeImage,
          relativeLink, relativeQq, relativeQqzone, relativeSina, relativeWechat,
          relativeWechatFriends, textCancel);
    }
    // Gives a readable name in package:type/entry form, e.g. "com.obnorel.app:id/text_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind get no compile-time prompt to handle
    // a layout that lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
