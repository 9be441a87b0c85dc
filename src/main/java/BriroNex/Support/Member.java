package BriroNex.Support;

/**
 * <p>Description:
 * <br>A member joining a start and an end joint, with a moment release flag at each end.
 * <br></p>
 */
public class Member
{
  private Joint jStart;
  private Joint jEnd;
  private boolean sMR;
  private boolean eMR;

  public Member(Joint start, Joint end)
  {
    jStart = start;
    jEnd = end;
  }

  public Joint getJStart() { return jStart; }
  public void setJStart(Joint jStart) { this.jStart = jStart; }
  public Joint getJEnd() { return jEnd; }
  public void setJEnd(Joint jEnd) { this.jEnd = jEnd; }

  public boolean getSMR() { return sMR; }
  public void setSMR(boolean sMR) { this.sMR = sMR; }
  public boolean getEMR() { return eMR; }
  public void setEMR(boolean eMR) { this.eMR = eMR; }
}
