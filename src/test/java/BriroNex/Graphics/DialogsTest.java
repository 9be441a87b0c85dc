package BriroNex.Graphics;

import static org.junit.jupiter.api.Assertions.*;

import BriroNex.Support.Frame;
import BriroNex.Support.FrameVector;
import BriroNex.Support.Joint;
import BriroNex.Tools.ComputeTest;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Label;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

@Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
public class DialogsTest
{
  static List<String> labels(MemberForcesDialog d)
  {
    List<String> texts = new ArrayList<>();
    for(Component c : ((Container)d.infoP.getComponent(0)).getComponents())
      texts.add(((Label)c).getText());
    d.dispose();
    return texts;
  }

  @Test
  void showsAMembersForcesAndDrawsIt()
  {
    FrameVector fv = ComputeTest.analysed();
    MemberForcesDialog d = new MemberForcesDialog(fv.elementAt(0), "kN", "m"); // horizontal, N = 5
    // the dialog's drawing, at a size of our own: radius 300/2 - 100 = 50 around the center
    // (200, 150), so the end force arrow runs from x 265 to 295 along the member's axis
    MemberForcesDialog.MemberForcesPanel panel = new MemberForcesDialog.MemberForcesPanel(d, fv.elementAt(0));
    panel.setSize(400, 300);
    BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
    java.awt.Graphics g = image.getGraphics();
    g.setColor(Color.white);
    g.fillRect(0, 0, 400, 300);
    panel.paint(g);
    assertEquals(Color.black.getRGB(), image.getRGB(280, 150));
    assertEquals(List.of("Fx = 5.00 kN", "(Tension)", "", "", "L = 4.0000  m"), labels(d));

    assertEquals("(Compression)", labels(new MemberForcesDialog(fv.elementAt(1), "kN", "m")).get(1));
    assertEquals("", labels(new MemberForcesDialog(new Frame(new Joint(0, 0, 0, 0), new Joint(1, 1, 0, 0)), "kN", "m")).get(1));
  }

  /**
   * Opens the modal dialog on the event thread, as a caller's handler would; the event posted
   * first runs inside the dialog's modal loop: it ticks the end joint's box and presses Release or
   * Close.
   */
  static MemberReleaseDialog press(Frame m, boolean release) throws Exception
  {
    MemberReleaseDialog[] opened = new MemberReleaseDialog[1];
    EventQueue.invokeAndWait(() -> {
      EventQueue.invokeLater(() -> {
        for(Window w : Window.getWindows())
          if(w instanceof MemberReleaseDialog && w.isShowing()) {
            MemberReleaseDialog d = (MemberReleaseDialog)w;
            ((Checkbox)((Container)d.getComponent(0)).getComponent(2)).setState(true);
            Button b = release ? d.releaseB : d.closeB;
            b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
          }
      });
      opened[0] = new MemberReleaseDialog(m);
    });
    return opened[0];
  }

  @Test
  void setsAMembersReleases() throws Exception
  {
    Frame m = ComputeTest.truss().elementAt(0);
    m.setSMR(true);
    MemberReleaseDialog d = press(m, true);
    assertFalse(d.getBadValue());
    assertTrue(d.getStartRelease()); // from the member's flag
    assertTrue(d.getEndRelease()); // ticked in the dialog
    m.setSMR(false);
    d = press(m, false);
    assertTrue(d.getBadValue());
    assertFalse(d.getStartRelease());
  }
}
