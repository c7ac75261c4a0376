/*
 * Takes a trim path's start, end and offset animations at construction and acts as the shared
 * change listener for all three. When any of them reports a change, onValueChanged relays it to
 * every listener added through addListener, so consumers watch one source instead of three
 * animations. Name and type are copied once and never change.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the start, end and offset animations of a trim path and forwards their changes
 * to the registered listeners.
 */
public class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener {
  public final String name;
  public final ShapeTrimPath.Type type;

  public final BaseKeyframeAnimation<?, Float> start;
  public final BaseKeyframeAnimation<?, Float> end;
  public final BaseKeyframeAnimation<?, Float> offset;

  /**
   * Listeners are only ever added, never removed; a listener added twice is notified twice.
   */
  public final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();

  public TrimPathContent(BaseLayer layer, ShapeTrimPath trimPath) {
    this.name = trimPath.b();
    this.type = trimPath.e();
    this.start = trimPath.d().a();
    this.end = trimPath.a().a();
    this.offset = trimPath.c().a();

    layer.a(start);
    layer.a(end);
    layer.a(offset);

    start.a(this);
    end.a(this);
    offset.a(this);
  }

  @Override
  public void onValueChanged() {
    // Listeners are notified in registration order, and size is read again on each pass, so a
    // listener added during the loop is reached too.
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).onValueChanged();
    }
  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
// Do nothing
  }

  public BaseKeyframeAnimation<?, Float> getEnd() {
    return end;
  }

  public BaseKeyframeAnimation<?, Float> getOffset() {
    return offset;
  }

  public BaseKeyframeAnimation<?, Float> getStart() {
    return start;
  }

  public ShapeTrimPath.Type getType() {
    return type;
  }

  public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
    listeners.add(listener);
  }

}
