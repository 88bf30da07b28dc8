package d.a;

import android.content.Context;
import android.view.View;

/**
 * One spot of the progress dialog. b is the width it travels; setXFactor(0..1) places it along
 * that way, from just left of the layout to its right edge.
 */
public class a_2 extends View {
  public int b;

  public a_2(Context context) {
    super(context);
  }

  public void setXFactor(float xFactor) {
    setX(-getWidth() + (b + getWidth()) * xFactor);
  }
}
