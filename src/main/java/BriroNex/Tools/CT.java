package BriroNex.Tools;

/**
 * <p>Description:
 * <br>The drawing canvas's coordinate transform: origin and canvas height in pixels, zoom in pixels
 * per length unit, grid spacing in length units. X and Y turn structure coordinates into screen
 * coordinates, whose y grows downward.
 * <br></p>
 */
public class CT
{
  private static double originX = 0;
  private static double originY = 0;
  private static double zoomLevel = 1;
  private static double gridSpacing = 1;
  private static double height = 0;

  public static double X(double x) { return originX + x * zoomLevel; }
  public static double Y(double y) { return height - originY - y * zoomLevel; }

  public static double getOriginX() { return originX; }
  public static void setOriginX(double originX) { CT.originX = originX; }
  public static double getOriginY() { return originY; }
  public static void setOriginY(double originY) { CT.originY = originY; }
  public static double getZoomLevel() { return zoomLevel; }
  public static void setZoomLevel(double zoomLevel) { CT.zoomLevel = zoomLevel; }
  public static double getGridSpacing() { return gridSpacing; }
  public static void setGridSpacing(double gridSpacing) { CT.gridSpacing = gridSpacing; }
  public static double getHeight() { return height; }
  public static void setHeight(double height) { CT.height = height; }
}
