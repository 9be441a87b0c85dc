package BriroNex.Tools;

import Jama.Matrix;
import BriroNex.Support.Frame;
import BriroNex.Support.FrameVector;
import BriroNex.Support.Joint;
import BriroNex.Support.Member;

import java.util.Vector;

/**
 * <p>Description:
 * <br>This class contains various routines needed by any of the input, or output panels
 * <br></p>
 */

public class Compute
{
  /**
   * Converts an elastic modulus value using the factors of the given area and force units.
   * The value is scaled by 1e9 before the unit factors are applied.
   * @param value double
   * @param areaUnits int normally CT.getLengthUnits()
   * @param stressUnits int normally CT.getForceUnits()
   * @return double
   */
  public static double ModulusElasticity(double value, int areaUnits, int stressUnits)
  {
    // f and fa stay 0 for codes outside the cases, so an unknown unit code returns 0. Value 200
    // with area code 3 and force code 6 gives 200e9 * 0.00064516 * 0.2248089431, about 2.90e7.
    double f = 0;

    // force unit factor
    switch (stressUnits) {
      case 4: f = 1;           break;      // from newtons
      case 5: f = 1e-3;         break;      // from KiloNewtons
      case 6: f = 0.2248089431; break;      // from pounds
      case 7: f = 0.0002248089431; break;      // from Kips
    }

    // area unit factor
    double fa = 0;
    switch (areaUnits) {
      case 0: fa = 1;                    break; // from square meters
      case 1: fa = 0.000100000E+00;      break; // from square centimeters
      case 2: fa = 0.09290304000017689;  break; // square feet
      case 3: fa = 0.0006451600000018839; break; // square inches
    }

    return (value * 1e9 * fa * f);
  }

  /**
   * returns true for 0 areas or moduli
   * @param FV FrameVector
   * @return boolean
   */
  public static boolean zeroAreaZeroE(FrameVector FV)
  {
    // Stops at the first member with a non-positive getA() or getE(); an empty vector gives false.
    for(int i = 0; i < FV.size(); i++)
      if((FV.elementAt(i).getA() <= 0)||(FV.elementAt(i).getE() <= 0)) return true;
    return false;
  }

  /**
   * Sets all displacements, rotations and reactions to zero for all Joints in the vector
   * @param joints Vector
   */
  public static void reset(Vector joints)
  {
    int l = joints.size();
    for(int i = 0; i < l; i++) {
      Joint j = (Joint)joints.elementAt(i);
      j.setDx(0.0);
      j.setDy(0.0);
      j.setDz(0.0);

      j.setDMx(0.0);
      j.setDMy(0.0);
      j.setDMz(0.0);

      j.setRcx(0.0);
      j.setRcy(0.0);
      j.setRcz(0.0);

      j.setRcmx(0.0);
      j.setRcmy(0.0);
      j.setRcmz(0.0);
    }
  }

  /**
   * Returns displacement magnification
   * @param FV FrameVector
   * @param xSpan int
   * @param ySpan int
   * @param zSpan double
   * @return double
   */
  public static double displacementMagnification(FrameVector FV, int xSpan, int ySpan, double zSpan)
  {
    Vector joints = createUniqueJointsVector(FV);

    // find the biggest displacement component
    double maxd = 0;
    // Only x and y components are compared; z is ignored.
    for(int i = 0; i < joints.size(); i++) {
      Joint j = (Joint)joints.elementAt(i);
      if(Math.abs(j.getDx()) > maxd) maxd = Math.abs(j.getDx());
      if(Math.abs(j.getDy()) > maxd) maxd = Math.abs(j.getDy());
    }

    // amplify to 0.1 * minimum span
    double amp = Math.min(xSpan, ySpan) / ( 10 * maxd);

    // With no displacement the division above gives Infinity, or NaN when the smaller span is also
    // 0, so amp falls back to 1. Spans 400 and 300 with maxd 0.5 give amp 60 and a result of
    // 30/zSpan.
    if(maxd <= 0.0) amp = 1.0;

    // Divide result by 2
    return ((amp / 2.0)/zSpan); // 2D
  }

  /**
   * <p>Method computeMemberForces</p>
   * Computes and sets the Axial Forces for all the members in the FrameVector F.
   * <br><strong>Remember to always <code>reorderFrameVector()</code> before computing forces</strong>
   * @param FV FrameVector
   */
  public static void computeMemberForces(FrameVector FV)
  {
    // Joint IDs index the map rows here, so they must be 0..n-1, as reorderFrameVector(true, ...)
    // sets them.
    Vector joints = createUniqueJointsVector(FV);

    int numDOF = getNumberOfFreeDOF(joints);
    Matrix map = getJointDOFMap(joints);

    Matrix delta = getFreeJointDisplacements(FV);

    // for each member
    for(int i = 0; i < FV.size(); i++) {
      Frame F = FV.elementAt(i);

      // get member each matrices
      Matrix mK = localK(F);
      Matrix U = getUMatrix(numDOF, map, delta, F);
      // localK couples only rows 0 and 3, so SeF(0) = k(u0 - u3) and SeF(3) = k(u3 - u0) with k =
      // a*e/l. For k 1000, u0 0 and u3 0.002 this gives SFx -2 and EFx 2.
      Matrix SeF = mK.times(U);

      F.setSFx(SeF.get(0, 0));
      F.setEFx(SeF.get(3, 0));
    }
  }

  /**
   * getUMatrix
   * returns the nodal displacements of member pulled from delta
   * @param numDOF int
   * @param map Matrix
   * @param delta Matrix
   * @param F Frame
   * @return Matrix
   */
  public static Matrix getUMatrix(int numDOF, Matrix map, Matrix delta, Frame F)
  {
    // returns the nodal displacements of member pulled from delta

    Matrix U = new Matrix(6, 1);
    Matrix uG = new Matrix(6, 1); // 3D
    // T keeps only the axial projection: rows 0 and 3 dot each end's global displacement with the
    // direction cosines, so U holds axial displacements at rows 0 and 3 and zeros elsewhere.
    Matrix T = tMatrix(F);
    int nStart = F.getJStart().getJointID();
    int nEnd = F.getJEnd().getJointID();

    // row walks map rows, which are joint IDs. A constrained DOF is skipped and its uG entry
    // stays 0, which is its displacement. If start and end IDs are equal, only the start slots are
    // filled.
    for(int row = 0; row < map.getRowDimension(); row++) {

      if(row == nStart) {
        // save into uG at nStart positions
        if(map.get(row, 0) <= numDOF) uG.set(0, 0, delta.get((int)map.get(row, 0) - 1, 0));
        if(map.get(row, 1) <= numDOF) uG.set(1, 0, delta.get((int)map.get(row, 1) - 1, 0));
        if(map.get(row, 2) <= numDOF) uG.set(2, 0, delta.get((int)map.get(row, 2) - 1, 0));
      } else if(row == nEnd) {
        //save into uG at nEnd positions
        if(map.get(row, 0) <= numDOF) uG.set(3, 0, delta.get((int)map.get(row, 0) - 1, 0));
        if(map.get(row, 1) <= numDOF) uG.set(4, 0, delta.get((int)map.get(row, 1) - 1, 0));
        if(map.get(row, 2) <= numDOF) uG.set(5, 0, delta.get((int)map.get(row, 2) - 1, 0));
      }
    }// for (int row = 0 ...

    U = T.times(uG);

    return U;
  }

 /**
  * <p>Method computeReactions</p>
  * Fills the reactions vector and sets the result back into the joints vector.
  * <br><strong>Remember to always <code>reorderFrameVector()</code> before computing reactions</strong>
  * @param FV FrameVector
  */
  public static void computeReactions(FrameVector FV)
  {
    Matrix delta = getFreeJointDisplacements(FV); // compute free DOF for all joints
    // Reactions here are Srf times the free displacements only.
    Matrix PcTemp = getSrfMatrix(FV).times(delta); //calculate Pc vector

    Vector joints = createUniqueJointsVector(FV);
    Matrix map = getJointDOFMap(joints);
    int numDOF = getNumberOfFreeDOF(joints);

    // for all the constrained DOF's
    for(int constrained = 1; constrained <= PcTemp.getRowDimension(); constrained++) {
      // 3D
      int index = constrained + numDOF;
      // Row constrained-1 of PcTemp is global DOF number constrained+numDOF; with numDOF 3, row 0
      // is DOF 4. The map search sends it to the joint and direction carrying that number.
      for(int jointRow = 1; jointRow <= map.getRowDimension(); jointRow++) {
        if(index == map.get(jointRow - 1, 0)) ( (Joint)joints.elementAt(jointRow - 1)).setRcx(PcTemp.get(constrained - 1, 0));
        else if(index == map.get(jointRow - 1, 1)) ( (Joint)joints.elementAt(jointRow - 1)).setRcy(PcTemp.get(constrained - 1, 0));
        else if(index == map.get(jointRow - 1, 2)) ( (Joint)joints.elementAt(jointRow - 1)).setRcz(PcTemp.get(constrained - 1, 0));
      }
    }
  }

  /**
   * getFreeJointDisplacements
   * @param FV FrameVector
   * @return Matrix
   */
  public static Matrix getFreeJointDisplacements(FrameVector FV)
  {
    Matrix Sff = getSffMatrix(FV);
    Matrix Ff = getLoadMatrix(FV);
    // For a singular Sff, such as a structure with too few supports, Jama's solve throws a
    // RuntimeException.
    Matrix delta = Sff.solve(Ff);
    return delta;
  }

 /**
  * <p>Method computeDisplacements</p>
  * Fills the displacements vector and sets the result back into the joints vector.
  * <br><strong>Remember to always <code>reorderFrameVector()</code> before computing displacements</strong>
  * @param FV FrameVector
  */
  public static void computeDisplacements(FrameVector FV)
  {
    Matrix Sff = getSffMatrix(FV);
    Matrix Ff = getLoadMatrix(FV);
    // Same solve as getFreeJointDisplacements, with the same failure on a singular Sff.
    Matrix delta = Sff.solve(Ff);

    Vector joints = createUniqueJointsVector(FV);
    Matrix map = getJointDOFMap(joints);

    // make all zero
    for(int i = 0; i < joints.size(); i++) {
      // Constrained DOFs never receive a value from delta below, so they must be cleared here or
      // they would keep earlier results.
      Joint J = (Joint)joints.elementAt(i);
      J.setDx(0.0); // 3D
      J.setDy(0.0);
      J.setDz(0.0);
    }

    // delta row dof-1 is free DOF number dof; each number sits in exactly one map cell, so
    // at most one joint and direction is set per row.
    for(int dof = 1; dof <= delta.getRowDimension(); dof++) {
      //load the appropriate displacements into joints
      for(int jointRow = 1; jointRow <= map.getRowDimension(); jointRow++) {
        Joint J = ( (Joint)joints.elementAt(jointRow - 1));
        // 3D
        if(dof == map.get(jointRow - 1, 0)) J.setDx(delta.get(dof - 1, 0));
        else if(dof == map.get(jointRow - 1, 1)) J.setDy(delta.get(dof - 1, 0));
        else if(dof == map.get(jointRow - 1, 2)) J.setDz(delta.get(dof - 1, 0));
      }
    }
  }

/**
 * getSrfMatrix
 * Returns the SRF matrix.
 * @param F FrameVector
 * @return Matrix
 */
public static Matrix getSrfMatrix(FrameVector F)
{
  Vector jv = createUniqueJointsVector(F);
  int numDOF = getNumberOfFreeDOF(jv);
  // Every joint has three DOFs, so whatever is not free is constrained.
  int constDOF = jv.size() * 3 - numDOF;
  Matrix map = getJointDOFMap(jv);
  Matrix Srf = new Matrix(constDOF, numDOF); // 3D
  // add the 'k' matrices into S Rf
  for(int memberIndex = 0; memberIndex < F.size(); memberIndex++) {
    // 3D
    Matrix kG = globalK(F.elementAt(memberIndex)); // turn kL into kG
    int nStart = F.elementAt(memberIndex).getJStart().getJointID();
    int nEnd = F.elementAt(memberIndex).getJEnd().getJointID();

    for(int m = 0; m <= 2; m++) // 3D
      for(int n = 0; n <= 2; n++) { // 3D
        double mk = kG.get(m, n);
        int i = (int)map.get(nStart, m);
        int j = (int)map.get(nStart, n);
        // Rows take constrained DOFs and columns free ones, so constrained number i lands in row
        // i-1-numDOF; with numDOF 3, DOF 5 fills row 1.
        if(i > numDOF && j <= numDOF) Srf.set(i - 1 - numDOF, j - 1, Srf.get(i - 1 - numDOF, j - 1) + mk);
      }

    for(int m = 0; m <= 2; m++) // 3D
      for(int n = 0; n <= 2; n++) { // 3D
        double mk = kG.get(m + 3, n);
        int i = (int)map.get(nEnd, m);
        int j = (int)map.get(nStart, n);
        if(i > numDOF && j <= numDOF) Srf.set(i - 1 - numDOF, j - 1, Srf.get(i - 1 - numDOF, j - 1) + mk);
      }

    for(int m = 0; m <= 2; m++) // 3D
      for(int n = 0; n <= 2; n++) { // 3D
        double mk = kG.get(m, n + 3);
        int i = (int)map.get(nStart, m);
        int j = (int)map.get(nEnd, n);
        if(i > numDOF && j <= numDOF) Srf.set(i - 1 - numDOF, j - 1, Srf.get(i - 1 - numDOF, j - 1) + mk);
      }

    for(int m = 0; m <= 2; m++) // 3D
      for(int n = 0; n <= 2; n++) { // 3D
        double mk = kG.get(m + 3, n + 3);
        int i = (int)map.get(nEnd, m);
        int j = (int)map.get(nEnd, n);
        if(i > numDOF && j <= numDOF) Srf.set(i - 1 - numDOF, j - 1, Srf.get(i - 1 - numDOF, j - 1) + mk);
      }
  }
  return (Srf);
}

	/**
	 * Returns the stiffness matrix of the free degrees of freedom.
	 * @param F FrameVector
	 * @return Matrix
	 */
	public static Matrix getSffMatrix(FrameVector F)
	{
	  Vector jv = createUniqueJointsVector(F);
	  int numDOF = getNumberOfFreeDOF(jv);
	  int constDOF = jv.size() * 3 - numDOF;
	  Matrix map = getJointDOFMap(jv);
	  Matrix Sff = new Matrix(numDOF, numDOF); // 3D

	  // add the 'k' matrices into S
	  for(int memberIndex = 0; memberIndex < F.size(); memberIndex++) {
	    // 3D
	    Matrix kG = globalK(F.elementAt(memberIndex)); // turn kL into kG
	    int nStart = F.elementAt(memberIndex).getJStart().getJointID();
	    int nEnd = F.elementAt(memberIndex).getJEnd().getJointID();

	    for(int m = 0; m <= 2; m++)  // 3D
	      for(int n = 0; n <= 2; n++) { // 3D
	        double mk = kG.get(m, n);
	        int i = (int)map.get(nStart, m);
	        int j = (int)map.get(nStart, n);
	        // Map numbers are 1-based, hence the -1; only pairs where both DOFs are free (number
	        // <= numDOF) go into Sff.
	        if(i <= numDOF && j <= numDOF) Sff.set(i - 1, j - 1, Sff.get(i - 1, j - 1) + mk);
	      }
	    // if m is > 3, m - 3
	    for(int m = 3; m <= 5; m++) // 3D
	      for(int n = 0; n <= 2; n++) { // 3D
	        double mk = kG.get(m, n);
	        int i = (int)map.get(nEnd, m - 3);
	        int j = (int)map.get(nStart, n);
	        if(i <= numDOF && j <= numDOF) Sff.set(i - 1, j - 1, Sff.get(i - 1, j - 1) + mk);
	      }
	    // if n is > 3, n - 3
	    for(int m = 0; m <= 2; m++) // 3D
	      for(int n = 3; n <= 5; n++) { // 3D
	        double mk = kG.get(m, n);
	        int i = (int)map.get(nStart, m);
	        int j = (int)map.get(nEnd, n - 3);
	        if(i <= numDOF && j <= numDOF) Sff.set(i - 1, j - 1, Sff.get(i - 1, j - 1) + mk);
	      }
	    for(int m = 3; m <= 5; m++) // 3D
	      for(int n = 3; n <= 5; n++) { // 3D
	        double mk = kG.get(m, n);
	        int i = (int)map.get(nEnd, m - 3);
	        int j = (int)map.get(nEnd, n - 3);
	        if(i <= numDOF && j <= numDOF) Sff.set(i - 1, j - 1, Sff.get(i - 1, j - 1) + mk);
	      }
	  }
	  return (Sff);
	}

 /**
  * getLoadMatrix
  * @param FV FrameVector
  * @return Matrix
  */
  public static Matrix getLoadMatrix(FrameVector FV)
  {
    // put Nodal Loads{P} into a Matrix
    Vector loads = createUniqueJointsVector(FV);
    int limit = loads.size();
    int numDOF = getNumberOfFreeDOF(loads);
    Matrix map = getJointDOFMap(loads);
    Matrix Ff = new Matrix(numDOF, 1); // numberof unconstrained dof

    // loop through all the joints loaded
    for(int g = 0; g < limit; g++) {
      Joint loadJ = (Joint) loads.elementAt(g);
      // 3D
      double mfx = loadJ.getFx();
      double mfy = loadJ.getFy();
      double mfz = loadJ.getFz();
      // Loads on constrained DOFs (numbers above numDOF) are dropped; only getFx..getFz enter, not
      // the FM values.
      int k = (int)map.get(loadJ.getJointID(), 0);
      int l = (int)map.get(loadJ.getJointID(), 1);
      int m = (int)map.get(loadJ.getJointID(), 2);

      if(k <= numDOF) Ff.set(k - 1, 0, mfx);
      if(l <= numDOF) Ff.set(l - 1, 0, mfy);
      if(m <= numDOF) Ff.set(m - 1, 0, mfz);
    }
    return (Ff);
  }

  /**
   * getStructuralStiffnessMatrix
   * @param FV FrameVector
   * @return Matrix
   */
  public static Matrix getStructuralStiffnessMatrix(FrameVector FV)
  {
    Vector joints = createUniqueJointsVector(FV);
    Matrix map = getJointDOFMap(joints);
    // Full 3n x 3n matrix in map numbering, so free DOFs occupy the top-left numDOF block, and
    // that block matches Sff.
    Matrix S = new Matrix(joints.size() * 3, joints.size() * 3); // 3D

    // add the 'K' matrices into S
    for(int memberIndex = 0; memberIndex < FV.size(); memberIndex++) {
      // 3D
      Matrix kG = globalK(FV.elementAt(memberIndex)); // turn kL into kG
      int nStart = FV.elementAt(memberIndex).getJStart().getJointID();
      int nEnd = FV.elementAt(memberIndex).getJEnd().getJointID();

      for(int m = 0; m <= 2; m++)  // 3D
        for(int n = 0; n <= 2; n++) { // 3D
          double mk = kG.get(m, n);
          int i = (int)map.get(nStart, m);
          int j = (int)map.get(nStart, n);
          S.set(i - 1, j - 1, S.get(i - 1, j - 1) + mk);
        }

      for(int m = 0; m <= 2; m++) // 3D
        for(int n = 0; n <= 2; n++) { // 3D
          double mk = kG.get(m + 3, n);
          int i = (int)map.get(nEnd, m);
          int j = (int)map.get(nStart, n);
          S.set(i - 1, j - 1, S.get(i - 1, j - 1) + mk);
        }

      for(int m = 0; m <= 2; m++) // 3D
        for(int n = 0; n <= 2; n++) { // 3D
          double mk = kG.get(m, n + 3);
          int i = (int)map.get(nStart, m);
          int j = (int)map.get(nEnd, n);
          S.set(i - 1, j - 1, S.get(i - 1, j - 1) + mk);
        }

      for(int m = 0; m <= 2; m++) // 3D
        for(int n = 0; n <= 2; n++) { // 3D
          double mk = kG.get(m + 3, n + 3);
          int i = (int)map.get(nEnd, m);
          int j = (int)map.get(nEnd, n);
          S.set(i - 1, j - 1, S.get(i - 1, j - 1) + mk);
        }
    }

    return S;
  }

  /**
   * <p>
   * This function returns an integer value corresponding the number of degrees of freedom
   * in the structure.
   * </p>
   * @param j joints for the whole structure
   * @return int indicating degrees of freedom
   */
  public static int getNumberOfFreeDOF(Vector j)
  {
    int l = j.size();
    int numDOF = 0;
    for(int n2 = 0; n2 < l; n2++) {
      Joint temp = (Joint)j.elementAt(n2);
      if(temp.getRx() == false) numDOF++;
      if(temp.getRy() == false) numDOF++;
      if(temp.getRz() == false) numDOF++;
    }
    return numDOF;
  }

  /**
   * <p>
   * Builds a (number of joints) x 3 map of degree of freedom numbers, one row per joint ID.
   * </p>
   * <p>
   * The free dof's are numbered successively, starting with 1; the constrained dof's
   * are numbered after all free ones.
   * </p>
   * @param joints Vector
   * @return Matrix
   */
  public static Matrix getJointDOFMap(Vector joints)
  {
    // Row m of the map belongs to the joint whose ID is m, so IDs must run exactly 0..l-1, as
    // reorderFrameVector(true, ...) leaves them; a missing ID makes the search below run past the
    // end of the vector. Free DOFs get 1..numDOF in ID order and constrained ones numDOF+1..3l.
    // Joint 0 fixed in x only and joint 1 free in x only give rows {4,1,2} and {3,5,6}, with
    // numDOF 3.
    int l = joints.size();
    Matrix map = new Matrix(l, 3); // l # joints
    int dofNumber = 0;

    // number the unconstrained dof first
    for(int m = 0; m < l; m++) {
      int n2;
      for(n2 = 0; m != ((Joint)joints.elementAt(n2)).getJointID(); n2++) {
      }
      Joint temp = (Joint)joints.elementAt(n2);

      // false means numbered degree of freedom
      if(temp.getRx() == false) map.set(m, 0, ++dofNumber);
      if(temp.getRy() == false) map.set(m, 1, ++dofNumber);
      if(temp.getRz() == false) map.set(m, 2, ++dofNumber);
    }

    // fill in zeros in the other dof's
    for(int m = 0; ( (m < l) && (dofNumber < (l * 3))); m++)
      for(int n2 = 0; ( (n2 < 3) && (dofNumber < (l * 3))); n2++)
        if(map.get(m, n2) == 0) {
          map.set(m, n2, ++dofNumber);
        }
    return (map);
  }

  /**
   * globalK
   * gives the 6x6 global stiffness matrix for the member in Frame.java format
   * @param F Frame
   * @return Matrix
   */
  public static Matrix globalK(Frame F)
  {
    double A = F.getA();
    double E = F.getE();
    double L = F.getL();
    // cx, cy and cz are the direction cosines from start to end. A zero getL() makes them, and the
    // matrix, non-finite. A member from (0,0,0) to (3,4,0) with getL() 5 has cx 0.6 and cy 0.8, so
    // kG(0,1) is 0.48*A*E/L.
    double cx = (F.getJEnd().getX() - F.getJStart().getX()) / F.getL();
    double cy = (F.getJEnd().getY() - F.getJStart().getY()) / F.getL();
    double cz = (F.getJEnd().getZ() - F.getJStart().getZ()) / F.getL();
    double kg[][] = {
        { cx * cx, cx * cy, cx * cz, -cx * cx, -cx * cy, -cx * cz},
        { cx * cy, cy * cy, cy * cz, -cx * cy, -cy * cy, -cy * cz},
        { cx * cz, cy * cz, cz * cz, -cx * cz, -cy * cz, -cz * cz},
        { -cx * cx, -cx * cy, -cx * cz, cx * cx, cx * cy, cx * cz},
        { -cx * cy, -cy * cy, -cy * cz, cx * cy, cy * cy, cy * cz},
        { -cx * cz, -cy * cz, -cz * cz, cx * cz, cy * cz, cz * cz}
    };
    Matrix kx = new Matrix(kg);

    return kx.times(A * E / L);
  }

  /**
   * tMatrix
   * gives the global transform matrix for the Frame
   * @param F Frame
   * @return Matrix
   */
  public static Matrix tMatrix(Frame F)
  {
    double cx = (F.getJEnd().getX() - F.getJStart().getX()) / F.getL();
    double cy = (F.getJEnd().getY() - F.getJStart().getY()) / F.getL();
    double cz = (F.getJEnd().getZ() - F.getJStart().getZ()) / F.getL();
    // Rows other than 0 and 3 stay zero, so the product with localK carries axial terms only.
    double[][] temp = {
        { cx, cy, cz, 0, 0, 0},
        { 0, 0, 0, 0, 0, 0},
        { 0, 0, 0, 0, 0, 0},
        { 0, 0, 0, cx, cy, cz},
        { 0, 0, 0, 0, 0, 0},
        { 0, 0, 0, 0, 0, 0}
    };
    Matrix T = new Matrix(temp);

    return (T);
  }

  /**
   * Checks if a member is vertical, used to decide where labels go.
   * @param m Member
   * @return true if the member is vertical
   */
  public static boolean isVertical(Member m)
  {
    boolean returnable = false;

    double cntrl = 0.01;

    double startX = m.getJStart().getX();
    double endX = m.getJEnd().getX();
    double startY = m.getJStart().getY();
    double endY = m.getJEnd().getY();
    double startZ = m.getJStart().getZ();
    double endZ = m.getJEnd().getZ();

    // Horizontal offset over vertical rise. Equal Y ends give Infinity, or NaN for coincident
    // ends; both fail the < test, so such members are never vertical. A 1-unit offset over a
    // 200-unit rise gives 0.005 and counts as vertical.
    double ratio1 = Math.sqrt( (startX - endX) * (startX - endX) + (startZ - endZ) * (startZ - endZ)) / Math.abs(endY - startY);

    if(ratio1 < cntrl) returnable = true;

    return returnable;
  }

  /**
   * <p>
   * The follow method returns a 6x6 matrix of the element's stiffness matrix in a local
   * coordinate system (i.e. a system where the beam centroid is aligned to the x axis).
   * </p>
   * @param F
   *            {@link Frame} A linear element in the frame problem.
   * @return {@link Matrix}
   */
  public static Matrix localK(Frame F)
  {
    // a = Cross Sectional Area
    // e = Modulus of Elasticity
    // l = length of the beam element
    double a = F.getA();
    double e = F.getE();
    double l = F.getL();

    // Only the axial DOFs at the two ends (0 and 3) are coupled; all other rows and columns stay
    // zero.
    double localK[][] = {
        { 1, 0, 0, -1, 0, 0},
        { 0, 0, 0, 0, 0, 0},
        { 0, 0, 0, 0, 0, 0},
        { -1, 0, 0, 1, 0, 0},
        { 0, 0, 0, 0, 0, 0},
        { 0, 0, 0, 0, 0, 0}
    };

    Matrix loK = new Matrix(localK);

    return loK.times(a * e / l);
  }

  /**
   * Shared pick radius for the closeEnough overloads and for member eligibility.
   */
  private static double radius = 5.0;

  /**
   * Replicates a member's properties
   * @param source Frame
   * @param s start
   * @param e end
   */
  public static void replicate(Frame source, Frame s, Frame e)
  {
    // Both pieces get the same section values, but s takes only getSMR() and e only getEMR(); the
    // other value of each pair is left as it was.
    s.setA(source.getA());
    e.setA(source.getA());

    s.setE(source.getE());
    e.setE(source.getE());

    s.setG(source.getG());
    e.setG(source.getG());

    s.setJ(source.getJ());
    e.setJ(source.getJ());

    s.setIy(source.getIy());
    e.setIy(source.getIy());

    s.setIz(source.getIz());
    e.setIz(source.getIz());

    s.setSMR(source.getSMR());
    e.setEMR(source.getEMR());
  }

  /**
   * getMemberFromTwoJoints
   * @param FV FrameVector
   * @param j1 Joint
   * @param j2 Joint
   * @return Member
   */
  public static Member getMemberFromTwoJoints(FrameVector FV, Joint j1, Joint j2)
  {
    // Ends are compared by reference in either orientation; returns null when no member joins the
    // two joints.
    if(FV.size() > 0) {
      int size = FV.size();
      for(int l = 0; l < size; l++) {
        Member F = FV.elementAt(l);
        if(F.getJStart() == j1 && F.getJEnd() == j2) {
          return F;
        } else if(F.getJEnd() == j1 && F.getJStart() == j2) {
          return F;
        }
      }
      return null;
    } else
      return null;
  }

/**
 * belongs
 * Checks whether any joint in the vector together with the given joint forms the two ends of the member.
 * @param m Member
 * @param j Joint
 * @param joints Vector
 * @return boolean
 */
public static boolean belongs(Member m, Joint j, Vector joints)
{
  boolean found = false;
  int size = joints.size();
  // True only when j is one end of m and the other end is in joints by reference; the order of the
  // ends does not matter.
  for(int l = 0; l < size; l++) {
    Joint other = (Joint)joints.elementAt(l);
    if(other == m.getJStart() && j == m.getJEnd()) {
      found = true;
      break;
    }
    if(other == m.getJEnd() && j == m.getJStart()) {
      found = true;
      break;
    }
  }
  return found;
}

/**
 * swap
 * Searches through a given FrameVector and replaces one joint by another
 * @param FV FrameVector
 * @param ja Joint
 * @param jb Joint
 */
public static void swap(FrameVector FV, Joint ja, Joint jb)
{
  if(FV.size() > 0) {
    int size = FV.size();
    // A member with ja at both ends has only its start replaced, since the end is checked only
    // when the start is not ja.
    for(int l = 0; l < size; l++) {
      Member F = FV.elementAt(l);
      Joint j = F.getJStart();
      if(j == ja) {
        F.setJStart(jb);
      } else {
        j = F.getJEnd();
        if(j == ja) {
          F.setJEnd(jb);
        }
      }
    }
    return;
  } else
    return;
}

/**
 * jointsConnectedToTheJoint
 * @param ef FrameVector
 * @param srcJoint Joint
 * @return Vector;
 */
public static Vector jointsConnectedToJoint(FrameVector ef, Joint srcJoint)
{
  Vector listOfJoints = new Vector(0);
  if(ef.size() > 0) {
    int size = ef.size();
    // Each member adds its opposite end once, so a joint linked by several members appears once
    // per member.
    for(int l = 0; l < size; l++) {
      Member F = ef.elementAt(l);
      Joint j = F.getJStart();
      if(j == srcJoint) {
        listOfJoints.addElement(F.getJEnd());
      } else if(F.getJEnd() == srcJoint) {
        listOfJoints.addElement(F.getJStart());
      }
    }
    return listOfJoints;
  } else
    return listOfJoints;
}

/**
 * getSnapJoint
 * Decides if the point (x, y) is close enough to any joint to be considered on top of it. If it
 * is, then that joint is returned.  If not, then null is returned.
 * @param x screen x
 * @param y screen y
 * @param FV FrameVector
 * @param draggedJoints Vector of joints that must not be snapped to
 * @return Joint
 */
public static Joint getSnapJoint(double x, double y, FrameVector FV, Vector draggedJoints)
{
  Joint snap = null;
  if(FV.size() > 0) {
    // No joint seeds the minimum, so a joint being dragged cannot block the others. The <= test
    // lets a later joint at equal distance replace an earlier one, and a joint shared by several
    // members is tested each time it appears.
    double minDistance = Double.MAX_VALUE;
    int size = FV.size();
    for(int i = 0; i < size; i++) {
      Frame temp = FV.elementAt(i);

      if(closeEnough(x, y, CT.X(temp.getJStart().getX()), CT.Y(temp.getJStart().getY()))) {
	double distance = Math.sqrt( (CT.X(temp.getJStart().getX()) - x)* (CT.X(temp.getJStart().getX()) - x) +
				     (CT.Y(temp.getJStart().getY()) - y)*(CT.Y(temp.getJStart().getY()) - y));
	if(distance <= minDistance) {

	    boolean doSnap = true;
	    // prevents multiple snaps of objects being dragged
	    int limit = draggedJoints.size();
	    // Joints listed in draggedJoints are never returned, even when nearest.
	    for(int g = 0; g < limit; g++) {
	      Joint dragged = (Joint) draggedJoints.elementAt(g);
	      if(temp.getJStart() == dragged) doSnap = false;
	    }

	    if(doSnap) {

          minDistance = distance;
          snap = temp.getJStart();
        }
	}
      }

      if(closeEnough(x, y, CT.X(temp.getJEnd().getX()), CT.Y(temp.getJEnd().getY()))) {
        double distance = Math.sqrt( (CT.X(temp.getJEnd().getX()) - x)* (CT.X(temp.getJEnd().getX()) - x) +
                              (CT.Y(temp.getJEnd().getY()) - y)*(CT.Y(temp.getJEnd().getY()) - y));
        if(distance <= minDistance) {

	    boolean doSnap = true;
	    // prevents multiple snaps of objects being dragged
	    int limit = draggedJoints.size();
	    for(int g = 0; g < limit; g++) {
	      Joint dragged = (Joint) draggedJoints.elementAt(g);
	      if(temp.getJEnd() == dragged) doSnap = false;
            }
	    if(doSnap) {
          minDistance = distance;
          snap = temp.getJEnd();
        }
	      }
      }
    }
  }

  return snap;
}

/**
 * setLengthUnits
 * Method to scale/change units from one to another.
 * @param FV FrameVector
 * @param unitType new unit type
 */
public static void setLengthUnits(FrameVector FV, int unitType)
{

  // Codes 0-3 are meters, centimeters, feet and inches. Converting to the same or an unknown code
  // scales nothing, but the new code is still stored. Feet to inches multiplies by 12.
  switch(FV.getLengthUnits()) {
    case 0: // from meters
      switch(unitType) {
        case 1:
          Compute.scaleCoordinates(FV, 100.00000000000); // to centimeters
          break;
        case 2:
          Compute.scaleCoordinates(FV, 3.28083989501); // to feet
          break;
        case 3:
          Compute.scaleCoordinates(FV, 39.3700787401); // to inches
          break;
      }
      break;
    case 1: // from centimeters
      switch(unitType) {
        case 0:
          Compute.scaleCoordinates(FV, 0.01);
          break;
        case 2:
          Compute.scaleCoordinates(FV, 0.0328083989501);
          break;
        case 3:
          Compute.scaleCoordinates(FV, 0.393700787401);
          break;
      }
      break;
    case 2: // from feet
      switch(unitType) {
        case 0:
          Compute.scaleCoordinates(FV, 0.3048); // to meters
          break;
        case 1:
          Compute.scaleCoordinates(FV, 30.48); // to centimeters
          break;
        case 3:
          Compute.scaleCoordinates(FV, 12);
          break;
      }
      break;

    case 3: // from inches
      switch(unitType) {
        case 0:
          Compute.scaleCoordinates(FV, 0.0254); // to meters
          break;
        case 1:
          Compute.scaleCoordinates(FV, 2.54); // to centi
          break;
        case 2:
          Compute.scaleCoordinates(FV, 0.0833333333333);
          break;
      }
      break;
  } // outer switch
  FV.setLengthUnits(unitType);
}

  /**
   * <p>
   * Method scaleCoordinates(double).
   * </p>
   * <p>
   * This method will scale the locations of the joints in the structure.
   * </p>
   *
   * @param delta
   *            - conversion factor, such as 0.3048 (meters/feet) 12 (inches/ft)
   */
  public static void scaleCoordinates(FrameVector FV, double delta)
  {
    Vector joints = createUniqueJointsVector(FV);
    int limit = joints.size();
    for(int g = 0; g < limit; g++) {
      Joint joint = (Joint)joints.elementAt(g);
      joint.setX(joint.getX() * delta);
      joint.setY(joint.getY() * delta);
      joint.setZ(joint.getZ() * delta);

      // The FM values take the length factor here and the force factor in scaleForces.
      joint.setFMx(joint.getFMx() * delta);
      joint.setFMy(joint.getFMy() * delta);
      joint.setFMz(joint.getFMz() * delta);
    }
  }

  /**
   * Convert from one force units to another
   * @param FV FrameVector
   * @param unitType int
   */
public static void setForceUnits(FrameVector FV, int unitType)
{
  // Codes 4-7 are newtons, kilonewtons, pounds and kips. kN to kips uses the same 0.2248089431 as
  // N to pounds, since both sides carry a factor of 1000.
  switch(FV.getForceUnits()) {
    case 4: // from newtons
      switch(unitType) {
        case 5:
          Compute.scaleForces(FV, 0.001); // to Knewtons
          break;
        case 6:
          Compute.scaleForces(FV, 0.2248089431); // to pounds
          break;
        case 7:
          Compute.scaleForces(FV, 0.0002248089431); // to Kips
          break;
      } // inner switch
      break;

    case 5: // from kn
      switch(unitType) {
        case 4:
          Compute.scaleForces(FV, 1000); // to newtons
          break;
        case 6:
          Compute.scaleForces(FV, 224.8089431); // to pounds
          break;
        case 7:
          Compute.scaleForces(FV, 0.2248089431); // to Kips
          break;
      }
      break;
    case 6: // from pounds
      switch(unitType) {
        case 4:
          Compute.scaleForces(FV, 4.448221615260);
          break;
        case 5:
          Compute.scaleForces(FV, 0.004448221615260);
          break;
        case 7:
          Compute.scaleForces(FV, 0.001);
          break;
      }
      break;
    case 7: // from Kip
      switch(unitType) {
        case 4:
          Compute.scaleForces(FV, 4448.221615260);
          break;
        case 5:
          Compute.scaleForces(FV, 4.448221615260);
          break;
        case 6:
          Compute.scaleForces(FV, 1000);
          break;
      }
      break;
  } // outer switch
  FV.setForceUnits(unitType);
}

  /**
   * scaleForces
   *
   * This method will scale the forces at every joint.
   * @param FV FrameVector
   * @param delta double
   */
  public static void scaleForces(FrameVector FV, double delta)
  {
    Vector joints = createUniqueJointsVector(FV);
    int limit = joints.size();
    for(int g = 0; g < limit; g++) {
      Joint joint = (Joint)joints.elementAt(g);
      joint.setFx(joint.getFx() * delta);
      joint.setFy(joint.getFy() * delta);
      joint.setFz(joint.getFz() * delta);

      joint.setFMx(joint.getFMx() * delta);
      joint.setFMy(joint.getFMy() * delta);
      joint.setFMz(joint.getFMz() * delta);
    }
  }

  /**
   * snapX
   * Converts from device coordinates to user coordinates, snapped to the grid, and returns the x value.
   * @param realX double
   * @return double
   */
  public static double snapX(double realX)
  {
    // Rounds to the nearest whole grid step on screen and returns that step count times the
    // unzoomed spacing. Spacing 10, zoom 2, origin 50 and realX 93 give round(2.15) = 2 and a
    // result of 20.
    double gridSized = CT.getGridSpacing() * CT.getZoomLevel();
    int thisRow = (int) Math.round( (realX - CT.getOriginX()) / (gridSized));
    return (CT.getGridSpacing() * (thisRow));
  }

  /**
   * snapY
   * Converts from device coordinates to user coordinates, snapped to the grid, and returns the y value.
   * @param realY double
   * @return double
   */
  public static double snapY(double realY)
  {
    double gridSized = CT.getGridSpacing() * CT.getZoomLevel();
    // Measured up from the bottom edge, so the result grows as screen y shrinks.
    int thisRow = (int) Math.round( (CT.getHeight() - CT.getOriginY() - realY) / (gridSized));
    return (CT.getGridSpacing() * (thisRow));
  }

/**
 * overLay
 * This function adds a Tprime Frame Vector to the Frame Vector existing in F.
 * @param F Original Frame Vector
 * @param Tprime Second Frame Vector to be added
 */
public static void overLay(FrameVector F, FrameVector Tprime)
{
  // First we restructure the second structure IDs (increase them by the size of the first structure)
  Vector t = createUniqueJointsVector(F);
  // createUniqueJointsVector tells joints apart by ID, so the second structure's IDs are shifted
  // past the first's count; otherwise a shared ID would merge two different joints. Tprime's own
  // joints are changed in place.
  int offset = t.size();

  // now we restructure the second position vector
  t = createUniqueJointsVector(Tprime);
  for(int i = 0; i < t.size(); i++) {
    Joint j = (Joint)t.elementAt(i);
    j.setJointID(j.getJointID() + offset);
  }

  // Add the second Frame Vector into the first one
  int count = Tprime.size();
  // Members are added by reference; the renumbering afterwards makes member and joint IDs
  // contiguous again.
  for(int i = 0; i < count; i++) {
    F.add(Tprime.elementAt(i));
  }

  // reorder FrameVector
  reorderFrameVector(true,F);
}


/**
 * Element 0 seeds the result, so the vector must hold at least one member; the bottom, right and
 * top variants below work the same way.
 */
public static double leftMostCoordinates(FrameVector FV)
{
  // find leftmost coordinate of Frame Vector
  double leftMost = FV.elementAt(0).getJStart().getX();
  int limit = FV.size();
  for(int g = 0; g < limit; g++) {
    Frame F = FV.elementAt(g);
    double temp = F.getJStart().getX();
    if(temp < leftMost) leftMost = temp;
    temp = F.getJEnd().getX();
    if(temp < leftMost) leftMost = temp;
  }
  return leftMost;
}

public static double bottomMostCoordinates(FrameVector FV)
{
  // find bottommost coordinate of Frame Vector
  double bottomMost = FV.elementAt(0).getJStart().getY();
  int limit = FV.size();
  for(int g = 0; g < limit; g++) {
    Frame F = FV.elementAt(g);
    double temp = F.getJStart().getY();
    if(temp < bottomMost) bottomMost = temp;
    temp = F.getJEnd().getY();
    if(temp < bottomMost) bottomMost = temp;
  }
  return bottomMost;
}

public static double rightMostCoordinates(FrameVector FV)
{
  // find rightmost coordinate of Frame Vector
  double rightMost = FV.elementAt(0).getJStart().getX();
  int limit = FV.size();
  for(int g = 0; g < limit; g++) {
    Frame F = FV.elementAt(g);
    double temp = F.getJStart().getX();
    if(temp > rightMost) rightMost = temp;
    temp = F.getJEnd().getX();
    if(temp > rightMost) rightMost = temp;
  }
  return rightMost;
}

public static double topMostCoordinates(FrameVector FV)
{
  // find topmost coordinate of Frame Vector
  double topMost = FV.elementAt(0).getJStart().getY();
  int limit = FV.size();
  for(int g = 0; g < limit; g++) {
    Frame F = FV.elementAt(g);
    double temp = F.getJStart().getY();
    if(temp > topMost) topMost = temp;
    temp = F.getJEnd().getY();
    if(temp > topMost) topMost = temp;
  }
  return topMost;
}


/** 
 * <p>Method reorderFrameVector renumbers the members and, optionally, the joints
 * </p>
 * @param setMyJointIDs
 * @param Orig
 */
  public static void reorderFrameVector(boolean setMyJointIDs, FrameVector Orig)
  {
    // setup myID
    int limit = Orig.size();
    // Member IDs become their index, which getIndexOfClosestEligibleMember compares against
    // indices. Joint IDs become positions in the ID-sorted unique list, 0..n-1, as the DOF map
    // needs.
    for(int i = 0; i < limit; i++) {
      (Orig.elementAt(i)).setMemberID(i);
    }
    // renumber joints
    if(setMyJointIDs) {
      Vector jV = createUniqueJointsVector(Orig);
      int secondLimit = jV.size();
      for(int j = 0; j < secondLimit; j++) {
        Joint temp = (Joint)jV.elementAt(j);
        temp.setJointID(j);
      }
    }
  }

  /**
   * createUniqueJointsVector
   *
   * Collects the joints of all members once each, identified by joint ID, sorted by ID.
   * @param FV Frame Vector
   * @return Vector jv
   * @see #reorderFrameVector
   */
  public static Vector createUniqueJointsVector(FrameVector FV)
  {
    Vector jv = new Vector(0);
    int size = FV.size();

    for(int g = 0; g < size; g++) {
      boolean isUniqueStart = true;
      boolean isUniqueEnd = true;

      // Joints are matched by ID, not by reference, so two distinct joints sharing an ID collapse
      // to the first one seen.
      for(int i = 0; i < jv.size(); i++){

	if(( (Joint)jv.elementAt(i)).getJointID() == FV.getJStart(g).getJointID())isUniqueStart = false;
	if(( (Joint)jv.elementAt(i)).getJointID() == FV.getJEnd(g).getJointID())isUniqueEnd = false;
      }

      if(isUniqueStart == true){
	jv.addElement(FV.getJStart(g));
      }

      if(isUniqueEnd == true){
	jv.addElement(FV.getJEnd(g));
      }
    }

    // sort Joints here via IDs

    QuickSort.sort(jv);

    return (jv);
  }

  /**
   * @param x the double visible screen x
   * @param y the double visible screen y
   * @param FV FrameVector
   * @param elMembers Vector
   * @return int
   */
  public static int getIndexOfClosestEligibleMember(double x, double y, FrameVector FV, Vector elMembers)
  {
    int index = -1; // starts -1 for no members nearby
    int size = FV.size();

    // Expects at least one member. Member 0 seeds minDist and is then tested again, so it can win;
    // a member only qualifies within radius, otherwise -1 is kept.
    double minDist = shortestDistancePointToLine(x, y, FV.elementAt(0));
    for(int i = 0; i < size; i++) {
      double dist = shortestDistancePointToLine(x, y, FV.elementAt(i));

      // uptake closest eligible member
      if(dist <= minDist && dist <= radius) {
        minDist = dist;
        index = i;
      }
    }

    boolean notDuplicated = true;
    // Make sure this member hasn't already been selected
    int lim = elMembers.size();
    for(int gg = 0; gg < lim; gg++) {
      // IDs in elMembers are compared with an index, which matches only while member IDs equal
      // their position.
      Frame temp1 = (Frame)elMembers.elementAt(gg);
      // does new member temp have same ID as existing (Member)elMember3
      if(index == temp1.getMemberID()) notDuplicated = false;
    }
    if(notDuplicated == false) {
      index = -1;
    }

    return index;
  }

  /**
   * @param x double the visible screen x
   * @param y double the visible screen y
   * @param FV FrameVector
   * @return int
   */
  public static int getIndexOfClosestMember(double x, double y, FrameVector FV)
  {
    int r = FV.size();
    int index = 0;

    // No radius limit; expects at least one member, and ties keep the lower index.
    double minDist = shortestDistancePointToLine(x, y, FV.elementAt(0));
    for(int g = 1; g < r; g++) {
      double dist = shortestDistancePointToLine(x, y, FV.elementAt(g));

      if(dist < minDist) {
        minDist = dist;
        index = g;
      }
    } // for g
    return index;
  }

  public static boolean pointAboveMember(double testX, double testY, Member A)
  {

    boolean answer = true;

    double AStartX = A.getJStart().getX();
    double AStartY = A.getJStart().getY();
    double AEndX = A.getJEnd().getX();
    double AEndY = A.getJEnd().getY();

    // Sign of the left-hand normal dotted with the offset from the start. Points on the line count
    // as above, and so does a zero-length member, whose NaN fails the < test.
    if ( -( (AEndY - AStartY) / Math.sqrt( (AEndX - AStartX) * (AEndX - AStartX) + (AEndY - AStartY) * (AEndY - AStartY))) * (testX - AStartX)
        + ( (AEndX - AStartX) / Math.sqrt( (AEndX - AStartX) * (AEndX - AStartX) + (AEndY - AStartY) * (AEndY - AStartY))) * (testY - AStartY) < 0) {

      answer = false;

    }

    return answer;
  }

  public static double perpendicularDistance(double x, double y, Member A)
  {

    double px = perpX(x, y, A);
    double py = perpY(x, y, A);
    // find shortest distance between point and line
    return Math.sqrt( (x - px) * (x - px) + (y - py) * (y - py));

  }

  public static double perpX(double IX, double IY, Member A)
  {

    double RefX = A.getJStart().getX();
    double RefY = A.getJStart().getY();
    double Ux = A.getJEnd().getX();
    double Uy = A.getJEnd().getY();

    // Projects onto the infinite line in stored coordinates, without clamping to the segment; a
    // zero-length member divides by zero. perpY uses the same projection.
    return RefX + ( (IX - RefX) * (Ux - RefX) + (IY - RefY) * (Uy - RefY)) / ( (Ux - RefX) * (Ux - RefX) + (Uy - RefY) * (Uy - RefY)) * (Ux - RefX);

  }

  public static double perpY(double IX, double IY, Member A)
  {

    double RefX = A.getJStart().getX();
    double RefY = A.getJStart().getY();
    double Ux = A.getJEnd().getX();
    double Uy = A.getJEnd().getY();

    return RefY + ( (IX - RefX) * (Ux - RefX) + (IY - RefY) * (Uy - RefY)) / ( (Ux - RefX) * (Ux - RefX) + (Uy - RefY) * (Uy - RefY)) * (Uy - RefY);

  }

  /**
   * shortestDistancePointToLine
   * @param x double the visible screen x
   * @param y double the visible screen y
   * @param F Member
   * @return double
   */
  public static double shortestDistancePointToLine(double x, double y, Member F)
  {
    // first find the cut-off coordinates
    double px = closestX(x, y, F);
    // Because closestX and closestY clamp, this is the distance to the segment, not to the
    // infinite line as in perpendicularDistance.
    double py = closestY(x, y, F);

    // find shortest distance between point and line or vertices
    double dist = Math.sqrt( (x - px) * (x - px) + (y - py) * (y - py));
    return dist;
  }

  /**
   * closeEnough
   * @param x1 double
   * @param y1 double
   * @param x2 double
   * @param y2 double
   * @return boolean
   */
  public static boolean closeEnough(double x1, double y1, double x2, double y2)
  {
    // A distance exactly equal to radius counts as close.
    double dist = Math.sqrt( (x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
    if(dist <= radius) {
      return true;
    } else {
      return false;
    }

  }

  /**
   * This method determines whether a point is within some small radius from a Joint
   *
   * @param x the x coordinate of the point
   * @param y the y coordinate of the point
   * @param source a joint whose position we want to check
   * @return returns true if the point is close enough (within radius) from a joint.
   */
  public static boolean closeEnough(double x, double y, Joint source)
  {
    // Uses the joint's stored coordinates directly, without the CT.X/CT.Y step that closestX
    // applies.
    double x2 = source.getX();
    double y2 = source.getY();
    double dist = Math.sqrt( (x2 - x) * (x2 - x) + (y2 - y) * (y2 - y));
    if(dist <= radius) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * This method determines whether a point on the screen (at the moment, where the user has clicked his mouse)
   * is within some small radius from a member in screen coordinates
   *
   * @param x the x coordinate of the point clicked
   * @param y the y coordinate of the point clicked
   * @param source a member whose position we want to check
   * @return returns true if a point on the screen is close enough (within radius) from a member.
   */
  public static boolean closeEnough(double x, double y, Member source)
  {

    // x and y of the closest point on the member to the given x and y
    double intersectingX = closestX(x, y, source);
    double intersectingY = closestY(x, y, source);

    if(closeEnough(x, y, intersectingX, intersectingY)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Returns the screen x of the point on the member closest to (searchX, searchY).
   * @param searchX double
   * @param searchY double
   * @param source Member
   * @return double
   */
  public static double closestX(double searchX, double searchY, Member source)
  {

    double length;
    double mPercentage;
    double intersectingX;

    double x1 = CT.X(source.getJStart().getX());
    double y1 = CT.Y(source.getJStart().getY());
    double x2 = CT.X(source.getJEnd().getX());
    double y2 = CT.Y(source.getJEnd().getY());

    length = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
    // length is the squared length, so mPercentage is the position along the member from 0 at the
    // start to 1 at the end, clamped at both ends. Start (0,0), end (10,0) and search (4,3) give
    // 0.4 and x 4; search (-2,1) gives -0.2 and x1. A zero-length member gives NaN, which passes
    // both tests and returns NaN.
    mPercentage = ( (searchX - x1) * (x2 - x1) + (searchY - y1) * (y2 - y1)) / length;
    if(mPercentage < 0) {
      intersectingX = x1;
    } else if(mPercentage > 1) {
      intersectingX = x2;
    } else {
      intersectingX = (x1 + mPercentage * (x2 - x1));
    }
    return intersectingX;
  }

  /**
   * Returns the screen y of the point on the member closest to (searchX, searchY).
   * @param searchX double
   * @param searchY double
   * @param source Member
   * @return double
   */
  public static double closestY(double searchX, double searchY, Member source)
  {

    double length;
    double mPercentage;
    double intersectingY;

    double x1 = CT.X(source.getJStart().getX());
    double y1 = CT.Y(source.getJStart().getY());
    double x2 = CT.X(source.getJEnd().getX());
    double y2 = CT.Y(source.getJEnd().getY());

    length = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
    mPercentage = ( (searchX - x1) * (x2 - x1) + (searchY - y1) * (y2 - y1)) / length;
    if(mPercentage < 0) {
      intersectingY = y1;
    } else if(mPercentage > 1) {
      intersectingY = y2;
    } else {
      intersectingY = (y1 + mPercentage * (y2 - y1));
    }
    return intersectingY;

  }
}
