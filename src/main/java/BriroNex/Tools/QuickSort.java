package BriroNex.Tools;

import BriroNex.Support.Joint;

import java.util.Comparator;
import java.util.Vector;

/**
 * <p>Description:
 * <br>Sorts a vector of joints in place by ascending joint ID.
 * <br></p>
 */
public class QuickSort
{
  public static void sort(Vector joints)
  {
    joints.sort(Comparator.comparingInt(j -> ((Joint)j).getJointID()));
  }
}
