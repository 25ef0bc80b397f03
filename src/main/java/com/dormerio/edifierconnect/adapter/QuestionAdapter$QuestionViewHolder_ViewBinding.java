/*
 * Wires a QuestionViewHolder to its row view: the constructor looks up four child views by id in
 * the source view and stores them in the holder's fields, and unbind clears those fields again.
 * Every lookup is required, so a row layout that lacks one of these ids fails when the binding is
 * built rather than leaving a null field.
 */
package com.dormerio.edifierconnect.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.edifierconnect.R;

public class QuestionAdapter$QuestionViewHolder_ViewBinding implements Unbinder {
  private QuestionAdapter.QuestionViewHolder target;

  public QuestionAdapter$QuestionViewHolder_ViewBinding(QuestionAdapter.QuestionViewHolder target,
      View source) {
    this.target = target;

    target.orderTv = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'orderTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.downIv = Utils.findRequiredViewAsType(source, R.id.down_iv, "field 'downIv'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionAdapter.QuestionViewHolder target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderTv = null;
    target.titleTv = null;
    target.downIv = null;
    target.contentTv = null;
  }
}
