package BriroNex.Support;

import java.util.Vector;

/**
 * <p>Description:
 * <br>The members of a structure, with its length units (0 m, 1 cm, 2 ft, 3 in) and force units
 * (4 N, 5 kN, 6 lb, 7 kip).
 * <br></p>
 */
public class FrameVector extends Vector<Frame>
{
  private int lengthUnits = 0;
  private int forceUnits = 4;

  public Joint getJStart(int i) { return elementAt(i).getJStart(); }
  public Joint getJEnd(int i) { return elementAt(i).getJEnd(); }

  public int getLengthUnits() { return lengthUnits; }
  public void setLengthUnits(int lengthUnits) { this.lengthUnits = lengthUnits; }
  public int getForceUnits() { return forceUnits; }
  public void setForceUnits(int forceUnits) { this.forceUnits = forceUnits; }
}
