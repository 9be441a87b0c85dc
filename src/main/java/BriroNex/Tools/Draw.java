package BriroNex.Tools;

import java.awt.Color;
import java.awt.Graphics;

/**
 * <p>Description:
 * <br>Drawing routines shared by the panels.
 * <br></p>
 */
public class Draw
{
  /**
   * Draws a line from (x1,y1) to (x2,y2) with an arrowhead at (x2,y2) whose base sits at fraction
   * headAt of the line; the base is as wide as the head is long.
   * @param g Graphics
   * @param c Color
   * @param filled boolean a filled head, else two strokes
   * @param headAt double e.g. 0.75 makes the last quarter the head
   */
  public static void VectorHead(Graphics g, Color c, boolean filled, double headAt, int x1, int y1, int x2, int y2)
  {
    g.setColor(c);
    g.drawLine(x1, y1, x2, y2);

    double bx = x1 + headAt * (x2 - x1);
    double by = y1 + headAt * (y2 - y1);
    // half the base, perpendicular to the line
    double wx = -(y2 - y1) * (1 - headAt) / 2;
    double wy = (x2 - x1) * (1 - headAt) / 2;
    int[] xs = {x2, (int)Math.round(bx + wx), (int)Math.round(bx - wx)};
    int[] ys = {y2, (int)Math.round(by + wy), (int)Math.round(by - wy)};

    if(filled) {
      g.fillPolygon(xs, ys, 3);
    } else {
      g.drawLine(xs[1], ys[1], x2, y2);
      g.drawLine(xs[2], ys[2], x2, y2);
    }
  }
}
