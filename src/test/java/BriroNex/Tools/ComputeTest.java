/*
 * Tests Compute against a three-member right-angled truss whose hand solution is known. truss()
 * builds it unanalysed and analysed() runs the four analysis steps in order; the tests then check
 * displacements, reactions, member forces, stiffness blocks, unit conversion, merging, topology
 * queries and edits, extents, screen picking and snapping. The screen tests set the static CT
 * transform first, because its values are shared across tests.
 */
package BriroNex.Tools;

import static org.junit.jupiter.api.Assertions.*;

import BriroNex.Support.Frame;
import BriroNex.Support.FrameVector;
import BriroNex.Support.Joint;
import Jama.Matrix;

import java.util.List;
import java.util.Vector;
import org.junit.jupiter.api.Test;

public class ComputeTest
{
  /**
   * Fixing z keeps the plane truss from having an out-of-plane degree of freedom that no member
   * resists.
   */
  static Joint joint(int id, double x, double y, boolean rx, boolean ry)
  {
    Joint j = new Joint(id, x, y, 0);
    j.setRx(rx);
    j.setRy(ry);
    j.setRz(true);
    return j;
  }

  /**
   * A*E = 1000, so each elongation is simply N*L/1000.
   */
  static Frame frame(Joint s, Joint e)
  {
    Frame f = new Frame(s, e);
    f.setA(1);
    f.setE(1000);
    return f;
  }

  /**
   * Pinned joint 0 at (0,0), roller joint 1 at (4,0), joint 2 at (4,3), z fixed at every joint;
   * loads Fx 5 at joint 1 and Fx 10 at joint 2; members 0-1, 1-2, 0-2, each with A*E 1000.
   */
  public static FrameVector truss()
  {
    // Joint 0 is pinned, joint 1 rolls in x, joint 2 is free in the plane.
    Joint j0 = joint(0, 0, 0, true, true), j1 = joint(1, 4, 0, false, true), j2 = joint(2, 4, 3, false, false);
    j1.setFx(5);
    j2.setFx(10);
    FrameVector fv = new FrameVector();
    fv.add(frame(j0, j1));
    fv.add(frame(j1, j2));
    fv.add(frame(j0, j2));
    return fv;
  }

  public static FrameVector analysed()
  {
    FrameVector fv = truss();
    Compute.reorderFrameVector(true, fv);
    Compute.computeDisplacements(fv);
    Compute.computeReactions(fv);
    Compute.computeMemberForces(fv);
    return fv;
  }

  @Test
  void analysesATrussAgainstItsHandSolution()
  {
    FrameVector fv = analysed();
    Joint j0 = fv.getJStart(0), j1 = fv.getJEnd(0), j2 = fv.getJEnd(1);
    // N01 = 5, N12 = -7.5, N02 = 12.5; d = N*L/(A*E)
    assertEquals(0.02, j1.getDx(), 1e-9);
    assertEquals(0, j1.getDy(), 1e-12);
    // Member 0-2 (L 5, direction 0.8, 0.6) stretches by 12.5*5/1000 = 0.0625 = 0.8*dx +
    // 0.6*(-0.0225), so dx = 0.076/0.8 = 0.095.
    assertEquals(0.095, j2.getDx(), 1e-9);
    assertEquals(-0.0225, j2.getDy(), 1e-9);
    // Horizontal loads sum to 15, giving Rcx -15; moments about joint 0 give 4*Ry1 = 10*3, so Ry1
    // = 7.5 and Ry0 = -7.5.
    assertEquals(-15, j0.getRcx(), 1e-9);
    assertEquals(-7.5, j0.getRcy(), 1e-9);
    assertEquals(7.5, j1.getRcy(), 1e-9);
    assertEquals(0, j2.getRcz(), 1e-9);
    assertEquals(5, fv.elementAt(0).getEFx(), 1e-9);
    assertEquals(-5, fv.elementAt(0).getSFx(), 1e-9);
    assertEquals(-7.5, fv.elementAt(1).getEFx(), 1e-9);
    assertEquals(12.5, fv.elementAt(2).getEFx(), 1e-9);

    // free DOFs (1x, 2x, 2y) come first in the full matrix: its blocks are Sff and Srf
    Matrix s = Compute.getStructuralStiffnessMatrix(fv);
    // Of the nine translations, only 1x, 2x and 2y are unrestrained.
    assertEquals(3, Compute.getNumberOfFreeDOF(Compute.createUniqueJointsVector(fv)));
    // After reordering, the top-left 3x3 block is Sff and rows 3 to 8 of the first three columns
    // are Srf.
    assertEquals(0, s.getMatrix(0, 2, 0, 2).minus(Compute.getSffMatrix(fv)).normInf(), 1e-9);
    assertEquals(0, s.getMatrix(3, 8, 0, 2).minus(Compute.getSrfMatrix(fv)).normInf(), 1e-9);
  }

  @Test
  void tooFewSupportsMakeTheSolveThrow()
  {
    FrameVector fv = truss();
    // With nothing stiff in z at joint 2, the free stiffness matrix is singular.
    fv.getJEnd(1).setRz(false); // joint 2 free out of plane, where no member is stiff
    Compute.reorderFrameVector(true, fv);
    assertThrows(RuntimeException.class, () -> Compute.computeDisplacements(fv));
  }

  @Test
  void zeroAreaOrModulusIsFound()
  {
    FrameVector fv = truss();
    assertFalse(Compute.zeroAreaZeroE(fv));
    fv.elementAt(2).setE(0);
    assertTrue(Compute.zeroAreaZeroE(fv));
    fv.elementAt(2).setE(1);
    // A negative area is caught as well as a zero one.
    fv.elementAt(1).setA(-1);
    assertTrue(Compute.zeroAreaZeroE(fv));
  }

  @Test
  void resetClearsResults()
  {
    FrameVector fv = analysed();
    Compute.reset(Compute.createUniqueJointsVector(fv));
    assertEquals(0, fv.getJEnd(1).getDx());
    assertEquals(0, fv.getJEnd(1).getDy());
    assertEquals(0, fv.getJStart(0).getRcx());
    assertEquals(0, fv.getJEnd(0).getRcy());
  }

  @Test
  void convertsUnits()
  {
    FrameVector fv = truss();
    Joint j2 = fv.getJEnd(1);
    j2.setFMz(1);
    // Two steps net the factor m to in, 1/0.0254, applied to coordinates, lengths and moments.
    Compute.setLengthUnits(fv, 2); // m to ft
    Compute.setLengthUnits(fv, 3); // ft to in
    assertEquals(3, fv.getLengthUnits());
    assertEquals(3 / 0.0254, j2.getY(), 1e-6);
    assertEquals(5 / 0.0254, fv.elementAt(2).getL(), 1e-6);
    assertEquals(1 / 0.0254, j2.getFMz(), 1e-6);
    Compute.setLengthUnits(fv, 3); // same units: nothing scaled
    assertEquals(3 / 0.0254, j2.getY(), 1e-6);

    // Two steps net N to kip; moments take both the force and the length factor.
    Compute.setForceUnits(fv, 5); // N to kN
    Compute.setForceUnits(fv, 7); // kN to kip
    assertEquals(7, fv.getForceUnits());
    assertEquals(10 * 0.0002248089431, j2.getFx(), 1e-12);
    assertEquals(0.0002248089431 / 0.0254, j2.getFMz(), 1e-9);

    // The arguments are the value, a length code and a force code; 200 maps to 200e6 for m and kN,
    // and codes outside the tables give 0.
    assertEquals(2.9007e7, Compute.ModulusElasticity(200, 3, 6), 1e3);
    assertEquals(200e6, Compute.ModulusElasticity(200, 0, 5), 1e-3);
    assertEquals(0, Compute.ModulusElasticity(200, 9, 4));
    assertEquals(0, Compute.ModulusElasticity(200, 0, 8));
  }

  @Test
  void overLayAppendsASecondStructureWithItsOwnJoints()
  {
    FrameVector fv = truss();
    FrameVector second = new FrameVector();
    Joint a = joint(0, 10, 0, true, true), b = joint(1, 10, 5, false, false);
    second.add(frame(a, b));
    // The appended member and its joints are numbered on from the existing ones: member 3, joints
    // 3 and 4.
    Compute.overLay(fv, second);
    assertEquals(4, fv.size());
    assertEquals(3, fv.elementAt(3).getMemberID());
    assertEquals(5, Compute.createUniqueJointsVector(fv).size());
    assertEquals(3, a.getJointID());
    assertEquals(4, b.getJointID());
    assertEquals(0, fv.getJStart(0).getJointID());
  }

  @Test
  void queriesAndEditsTopology()
  {
    FrameVector fv = truss();
    Frame f01 = fv.elementAt(0), f12 = fv.elementAt(1), f02 = fv.elementAt(2);
    Joint j0 = f01.getJStart(), j1 = f01.getJEnd(), j2 = f12.getJEnd();
    j0.setJointID(9);
    j1.setJointID(2);
    j2.setJointID(5);
    // The unique joints come back sorted by ID (2, 5, 9).
    assertEquals(List.of(j1, j2, j0), Compute.createUniqueJointsVector(fv));

    // End order does not matter, and null means no member joins the two joints.
    assertSame(f12, Compute.getMemberFromTwoJoints(fv, j2, j1));
    assertNull(Compute.getMemberFromTwoJoints(fv, j0, new Joint(7, 0, 0, 0)));
    Vector others = new Vector(List.of(j1));
    // True only when the member's other end, j1 here, is in the given vector.
    assertTrue(Compute.belongs(f12, j2, others));
    assertFalse(Compute.belongs(f02, j2, others));
    assertEquals(List.of(j1, j0), Compute.jointsConnectedToJoint(fv, j2));

    Joint moved = new Joint(3, 8, 3, 0);
    // Every end that held j2 now holds the new joint, so f02 runs (0,0) to (8,3), length sqrt(64 +
    // 9).
    Compute.swap(fv, j2, moved);
    assertSame(moved, f12.getJEnd());
    assertSame(moved, f02.getJEnd());
    assertEquals(Math.sqrt(73), f02.getL(), 1e-12);

    f01.setG(3);
    f01.setSMR(true);
    f01.setEMR(true);
    Frame s = frame(j0, j1), e = frame(j0, j1);
    // Both copies get the section values; the start release goes only to s and the end release
    // only to e.
    Compute.replicate(f01, s, e);
    assertEquals(3, s.getG());
    assertEquals(3, e.getG());
    assertTrue(s.getSMR());
    assertFalse(s.getEMR());
    assertTrue(e.getEMR());
    assertFalse(e.getSMR());
  }

  @Test
  void extentsAndDisplayScale()
  {
    FrameVector fv = truss();
    assertEquals(0.5, Compute.displacementMagnification(fv, 400, 300, 1)); // nothing displaced yet
    fv = analysed();
    assertEquals(0, Compute.leftMostCoordinates(fv));
    assertEquals(0, Compute.bottomMostCoordinates(fv));
    assertEquals(4, Compute.rightMostCoordinates(fv));
    assertEquals(3, Compute.topMostCoordinates(fv));
    // The expected value uses 0.095, the largest displacement component found above.
    assertEquals(300 / (10 * 0.095) / 2 / 2, Compute.displacementMagnification(fv, 400, 300, 2), 1e-6);
    assertTrue(Compute.isVertical(fv.elementAt(1)));
    assertFalse(Compute.isVertical(fv.elementAt(0)));
    assertFalse(Compute.isVertical(fv.elementAt(2)));
  }

  /** Origin (10, 20), canvas height 200, zoom 10: joint (x, y) is drawn at (10 + 10x, 180 - 10y). */
  static void screen()
  {
    CT.setOriginX(10);
    CT.setOriginY(20);
    CT.setHeight(200);
    CT.setZoomLevel(10);
  }

  @Test
  void picksMembersOnScreen()
  {
    screen();
    FrameVector fv = truss();
    Compute.reorderFrameVector(true, fv);
    Frame f01 = fv.elementAt(0); // drawn from (10,180) to (50,180)
    // On screen f01 runs from (10,180) to (50,180), so (30,183) projects straight down to
    // (30,180).
    assertEquals(30, Compute.closestX(30, 183, f01));
    assertEquals(180, Compute.closestY(30, 183, f01));
    assertEquals(10, Compute.closestX(2, 175, f01)); // beyond the start: clamped
    // The nearest point is the clamped start (10,180), which is 3 and 4 pixels away, giving 5.
    assertEquals(5, Compute.shortestDistancePointToLine(7, 184, f01), 1e-12);
    // The tolerance is 5 pixels inclusive: 3 passes, 10 fails, 5 passes and 5.08 fails.
    assertTrue(Compute.closeEnough(30, 183, f01));
    assertFalse(Compute.closeEnough(30, 190, f01));
    assertTrue(Compute.closeEnough(0, 0, 3, 4));
    assertFalse(Compute.closeEnough(0, 0, 3, 4.1));

    assertEquals(0, Compute.getIndexOfClosestMember(30, 183, fv));
    // Member 1-2 is drawn at x 50 from y 180 to 150, 2 pixels from the point.
    assertEquals(1, Compute.getIndexOfClosestMember(52, 165, fv));
    assertEquals(1, Compute.getIndexOfClosestEligibleMember(52, 165, fv, new Vector()));
    // Excluding that member, or picking far from every member, gives -1.
    assertEquals(-1, Compute.getIndexOfClosestEligibleMember(52, 165, fv, new Vector(List.of(fv.elementAt(1)))));
    assertEquals(-1, Compute.getIndexOfClosestEligibleMember(200, 0, fv, new Vector()));

    // joints and the infinite line, in structure coordinates
    Joint j0 = f01.getJStart();
    assertTrue(Compute.closeEnough(3, 4, j0));
    assertFalse(Compute.closeEnough(3, 4.1, j0));
    // This projection uses the unbounded line, so the foot (7,0) lies past the member's end at x
    // 4.
    assertEquals(7, Compute.perpX(7, 2, f01));
    assertEquals(0, Compute.perpY(7, 2, f01));
    // The distance is unsigned; below the member it is still 2.
    assertEquals(2, Compute.perpendicularDistance(7, -2, f01));
    assertTrue(Compute.pointAboveMember(2, 1, f01));
    assertFalse(Compute.pointAboveMember(2, -1, f01));
  }

  @Test
  void snapsToTheNearestJointNotBeingDragged()
  {
    screen();
    // On screen p is at (10,180) and q at (13,180), both within 5 pixels of p.
    Joint p = joint(0, 0, 0, false, false), q = joint(1, 0.3, 0, false, false); // 3 pixels apart
    FrameVector fv = new FrameVector();
    fv.add(frame(q, p));
    // The nearest joint not in the excluded vector is returned, and null when none is within
    // reach.
    assertSame(p, Compute.getSnapJoint(10, 180, fv, new Vector()));
    assertSame(q, Compute.getSnapJoint(10, 180, fv, new Vector(List.of(p))));
    assertSame(p, Compute.getSnapJoint(13, 180, fv, new Vector(List.of(q)))); // q, the first member's start, dragged
    assertNull(Compute.getSnapJoint(30, 180, fv, new Vector()));
  }

  @Test
  void snapsToTheGrid()
  {
    CT.setGridSpacing(10);
    CT.setZoomLevel(2);
    CT.setOriginX(50);
    CT.setOriginY(20);
    CT.setHeight(200);
    // (93 - 50)/20 = 2.15 rounds to 2 grid steps, which is 20; (35 - 50)/20 = -0.75 rounds to -1,
    // which is -10.
    assertEquals(20, Compute.snapX(93));
    assertEquals(-10, Compute.snapX(35));
    assertEquals(30, Compute.snapY(115)); // (200 - 20 - 115) / 20 = 3.25
    // (200 - 20 - 109)/20 = 3.55 rounds up to 4, which is 40.
    assertEquals(40, Compute.snapY(109));
  }
}
