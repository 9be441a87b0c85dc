/*
 * Holds one joint's state as plain fields: coordinates, restraints and loads set before analysis,
 * and displacements and reactions the analysis writes back. Each accessor reads or writes a single
 * field without checks. Rotations and reaction moments have setters only.
 */
package BriroNex.Support;

/**
 * <p>Description:
 * <br>A joint of the structure: its ID and coordinates, its restraints (true = that translation is
 * fixed), the loads applied to it, and the displacements and reactions the analysis sets.
 * <br></p>
 */
public class Joint
{
  /**
   * Joints are sorted by this ID, and merging structures can renumber it.
   */
  private int jointID;
  /**
   * Kept in the structure's current length units; Frame.getL reads these, so moving a joint
   * changes every attached member's length.
   */
  private double x, y, z;
  /**
   * True fixes that translation; an unrestrained translation is a free degree of freedom.
   */
  private boolean rx, ry, rz;
  private double fx, fy, fz;
  /**
   * Applied moments, scaled by both length and force units on conversion.
   */
  private double fmx, fmy, fmz;
  /**
   * Translations the analysis sets; a reset sets them back to 0.
   */
  private double dx, dy, dz;
  private double dmx, dmy, dmz;
  /**
   * Reaction forces, non-zero only where the matching translation is restrained.
   */
  private double rcx, rcy, rcz;
  private double rcmx, rcmy, rcmz;

  /**
   * Restraints start false, so a new joint is free in every direction, and loads and results start
   * at 0.
   */
  public Joint(int jointID, double x, double y, double z)
  {
    this.jointID = jointID;
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public int getJointID() { return jointID; }
  public void setJointID(int jointID) { this.jointID = jointID; }

  public double getX() { return x; }
  public void setX(double x) { this.x = x; }
  public double getY() { return y; }
  public void setY(double y) { this.y = y; }
  public double getZ() { return z; }
  public void setZ(double z) { this.z = z; }

  public boolean getRx() { return rx; }
  public void setRx(boolean rx) { this.rx = rx; }
  public boolean getRy() { return ry; }
  public void setRy(boolean ry) { this.ry = ry; }
  public boolean getRz() { return rz; }
  public void setRz(boolean rz) { this.rz = rz; }

  public double getFx() { return fx; }
  public void setFx(double fx) { this.fx = fx; }
  public double getFy() { return fy; }
  public void setFy(double fy) { this.fy = fy; }
  public double getFz() { return fz; }
  public void setFz(double fz) { this.fz = fz; }

  public double getFMx() { return fmx; }
  public void setFMx(double fmx) { this.fmx = fmx; }
  public double getFMy() { return fmy; }
  public void setFMy(double fmy) { this.fmy = fmy; }
  public double getFMz() { return fmz; }
  public void setFMz(double fmz) { this.fmz = fmz; }

  public double getDx() { return dx; }
  public void setDx(double dx) { this.dx = dx; }
  public double getDy() { return dy; }
  public void setDy(double dy) { this.dy = dy; }
  public double getDz() { return dz; }
  public void setDz(double dz) { this.dz = dz; }

  public void setDMx(double dmx) { this.dmx = dmx; }
  public void setDMy(double dmy) { this.dmy = dmy; }
  public void setDMz(double dmz) { this.dmz = dmz; }

  public double getRcx() { return rcx; }
  public void setRcx(double rcx) { this.rcx = rcx; }
  public double getRcy() { return rcy; }
  public void setRcy(double rcy) { this.rcy = rcy; }
  public double getRcz() { return rcz; }
  public void setRcz(double rcz) { this.rcz = rcz; }

  public void setRcmx(double rcmx) { this.rcmx = rcmx; }
  public void setRcmy(double rcmy) { this.rcmy = rcmy; }
  public void setRcmz(double rcmz) { this.rcmz = rcmz; }
}
