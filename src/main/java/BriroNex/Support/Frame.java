package BriroNex.Support;

/**
 * <p>Description:
 * <br>A member with its ID, its section values and the end axial forces the analysis sets
 * (end force &gt; 0 is tension). The analysis is axial only, so the other end forces and moments
 * are always 0.
 * <br></p>
 */
public class Frame extends Member
{
  private int memberID;
  private double A, E, G, J, Iy, Iz;
  private double SFx, EFx;

  public Frame(Joint start, Joint end)
  {
    super(start, end);
  }

  public int getMemberID() { return memberID; }
  public void setMemberID(int memberID) { this.memberID = memberID; }

  public double getA() { return A; }
  public void setA(double A) { this.A = A; }
  public double getE() { return E; }
  public void setE(double E) { this.E = E; }
  public double getG() { return G; }
  public void setG(double G) { this.G = G; }
  public double getJ() { return J; }
  public void setJ(double J) { this.J = J; }
  public double getIy() { return Iy; }
  public void setIy(double Iy) { this.Iy = Iy; }
  public double getIz() { return Iz; }
  public void setIz(double Iz) { this.Iz = Iz; }

  /**
   * The length between the joints' current coordinates.
   * @return double
   */
  public double getL()
  {
    double dx = getJEnd().getX() - getJStart().getX();
    double dy = getJEnd().getY() - getJStart().getY();
    double dz = getJEnd().getZ() - getJStart().getZ();
    return Math.sqrt(dx * dx + dy * dy + dz * dz);
  }

  public double getSFx() { return SFx; }
  public void setSFx(double SFx) { this.SFx = SFx; }
  public double getEFx() { return EFx; }
  public void setEFx(double EFx) { this.EFx = EFx; }

  public double getSFy() { return 0; }
  public double getSFz() { return 0; }
  public double getSMx() { return 0; }
  public double getSMy() { return 0; }
  public double getSMz() { return 0; }
  public double getEFy() { return 0; }
  public double getEFz() { return 0; }
  public double getEMx() { return 0; }
  public double getEMy() { return 0; }
  public double getEMz() { return 0; }
}
