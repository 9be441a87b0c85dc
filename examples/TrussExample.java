/*
 * Builds a five-joint, seven-member plane truss in kN and m, runs the Compute steps in the order
 * reorder, displacements, reactions, member forces, and prints each joint's displacement, each
 * support's reactions and each member's length and axial force. It then opens a release dialog and
 * a forces dialog for the member with the largest absolute axial force. The program ends when the
 * forces dialog is closed.
 */
import BriroNex.Graphics.MemberForcesDialog;
import BriroNex.Graphics.MemberReleaseDialog;
import BriroNex.Support.Frame;
import BriroNex.Support.FrameVector;
import BriroNex.Support.Joint;
import BriroNex.Tools.Compute;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

/**
 * Analyses a small plane truss in kN and m, prints the results, then opens the two dialogs for the
 * member with the largest axial force.
 */
public class TrussExample
{
  public static void main(String[] args)
  {
    // joints 0..4: a pinned support at 0, a roller at 2, z fixed everywhere
    double[][] xy = {{0, 0}, {4, 0}, {8, 0}, {2, 3}, {6, 3}};
    Joint[] j = new Joint[xy.length];
    for(int i = 0; i < xy.length; i++) {
      j[i] = new Joint(i, xy[i][0], xy[i][1], 0);
      // The truss lies in the xy plane and no member is stiff out of it, so a free z would leave
      // the solve without support there.
      j[i].setRz(true);
    }
    // Joint 0 is pinned in x and y and joint 2 rolls in x, giving the three in-plane restraints a
    // plane truss needs.
    j[0].setRx(true);
    j[0].setRy(true);
    j[2].setRy(true);
    // Joint 3 carries 20 kN downward and joint 4 carries 10 kN to the right.
    j[3].setFy(-20);
    j[4].setFx(10);

    int[][] ends = {{0, 1}, {1, 2}, {3, 4}, {0, 3}, {1, 3}, {1, 4}, {2, 4}};
    FrameVector fv = new FrameVector();
    for(int[] e : ends) {
      Frame f = new Frame(j[e[0]], j[e[1]]);
      f.setA(0.002);
      // Each member gets A*E = 0.002 * 200e6 = 400000 kN.
      f.setE(200e6); // kN/m2
      fv.add(f);
    }

    // Negative values also count, so an unusable section stops the run before any solving.
    if(Compute.zeroAreaZeroE(fv)) {
      System.out.println("A member has a zero area or modulus: nothing to analyse.");
      return;
    }
    Compute.reorderFrameVector(true, fv);
    Compute.computeDisplacements(fv);
    Compute.computeReactions(fv);
    Compute.computeMemberForces(fv);

    Vector joints = Compute.createUniqueJointsVector(fv);
    for(Object o : joints) {
      Joint jt = (Joint)o;
      System.out.printf("joint %d: dx %.6f m, dy %.6f m%n", jt.getJointID(), jt.getDx(), jt.getDy());
    }
    for(Object o : joints) {
      Joint jt = (Joint)o;
      if(jt.getRx() || jt.getRy())
        System.out.printf("support %d: Rx %.2f kN, Ry %.2f kN%n", jt.getJointID(), jt.getRcx(), jt.getRcy());
    }
    // The comparison below is strict, so on a tie the earlier member stays the largest.
    Frame largest = fv.elementAt(0);
    for(Frame f : fv) {
      System.out.printf("member %d (%d-%d): L %.3f m, N %.2f kN %s%n", f.getMemberID(), f.getJStart().getJointID(),
          f.getJEnd().getJointID(), f.getL(), f.getEFx(), f.getEFx() > 0 ? "tension" : "compression");
      if(Math.abs(f.getEFx()) > Math.abs(largest.getEFx())) largest = f;
    }

    // The dialog is modal and returns once Release or Close is pressed; Close leaves the member's
    // releases as they were.
    MemberReleaseDialog release = new MemberReleaseDialog(largest);
    if(release.getBadValue()) {
      System.out.println("Close was pressed: releases unchanged.");
    } else {
      System.out.println("Releases chosen: start " + release.getStartRelease() + ", end " + release.getEndRelease());
    }

    MemberForcesDialog forces = new MemberForcesDialog(largest, "kN", "m");
    // The forces dialog stays open after main returns, and closing it ends the program.
    forces.addWindowListener(new WindowAdapter() {
      public void windowClosed(WindowEvent e) {
        System.exit(0);
      }
    });
  }
}
