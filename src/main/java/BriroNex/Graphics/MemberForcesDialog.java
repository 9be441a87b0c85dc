/*
 * Opens a non-modal window that describes one frame member in two parts: a text column of end
 * forces and length on the right, and a drawing of the member in its local axes in the centre.
 * Both panels read the joints and force values straight from the supplied frame when they are
 * built, so the window shows a snapshot. The panels reach back into the dialog's colours, fonts
 * and unit suffixes, so those fields must be set before the panels are constructed. Closing by
 * button or window control disposes the dialog and its hidden owner frame.
 */
package BriroNex.Graphics;

import BriroNex.Support.Frame;
import BriroNex.Tools.Draw;
import BriroNex.Tools.df;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class MemberForcesDialog extends Dialog implements ActionListener{
	Panel infoP;
	Panel topP;
	Panel botP;
	Button closeB;
	
	private Color axialFC = Color.black;
	private Color shearFC = Color.black;
	private Color momentFC = Color.black;
	private Color loadsTextC = Color.red;
    private Color lengthC = Color.blue;
    private Color originC = new Color(29, 177, 106);
	private Color memberC = Color.black;
	
	private Color jointIDC = new Color(48,88,168);
    
    
    private Font  loadsFont = new Font("Helvetica", Font.PLAIN, 10);
    private Font  jointIDFont = new Font("Helvetica", Font.BOLD, 12);
    
    /**
     * Unit suffixes with a leading space, appended after each formatted number so labels read like
     * "Fx = value kN".
     */
    private String forceUnitsS;
    private String momentUnitsS;
    private String lengthUnitsS;
	
	public MemberForcesDialog(Frame frame, String forceUnits, String lengthUnits){
		super(new java.awt.Frame(), "BriroNex - Internal Member Forces", false);
		
		forceUnitsS = " " + forceUnits;
		// Moment units join force and length units with a hyphen, e.g. force "kN" and length "m"
		// give " kN-m".
		momentUnitsS = " " + forceUnits + "-" + lengthUnits;
		lengthUnitsS = " " + lengthUnits;
		
		infoP = new Panel();
		infoP.setBackground(Color.white);
		
		botP = new Panel();
		botP.setLayout(new FlowLayout(FlowLayout.RIGHT));
		closeB = new Button("     Close     ");
		closeB.addActionListener(this);
		
		botP.add(closeB);
		
		infoP.setLayout(new BorderLayout());
		// Built here, after the unit suffixes above, because the text panel reads them in its
		// constructor.
		infoP.add(new ForcesTextPanel(this, frame), BorderLayout.CENTER);
		infoP.add(botP, BorderLayout.SOUTH);
		add(infoP, BorderLayout.EAST);

		add(new MemberForcesPanel(this, frame), BorderLayout.CENTER);
		
		// The owner is a fresh frame created in the super call for this dialog alone, so it is
		// disposed along with the dialog.
		addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
			dispose();
			getOwner().dispose();}
			});
		pack();
		// Replaces the size chosen by pack with a fixed window size.
		setSize(600,420);
		setVisible(true);
		}
 
	public void actionPerformed(ActionEvent e){
		dispose(); 
		getOwner().dispose();
		}
	
	/**
	 * Builds the label column from the frame's end forces, the member length and a tension or
	 * compression note.
	 */
	static class ForcesTextPanel extends Panel{
		
		private Label sFxL;
		private Label sFyL;
		private Label sFzL;
		
		private Label sMxL;
		private Label sMyL;
		private Label sMzL;
		
		private Label eFxL;
		private Label eFyL;
		private Label eFzL;
		
		private Label eMxL;
		private Label eMyL;
		private Label eMzL;
		
		private Label forceTypeL;
		
		private Label lL;
		
	    private final MemberForcesDialog dialog;		
		public ForcesTextPanel(final MemberForcesDialog dialog, Frame frame){
			this.dialog = dialog;
			
			int sID, eID;
 			sID = frame.getJStart().getJointID();
 			eID = frame.getJEnd().getJointID();
			
			// Start-end labels carry the start joint ID after the symbol, so joint 3 gives "Fy3 =
			// ...".
			sFyL = new Label(("Fy" + sID).concat(" = " + df.format(frame.getSFy())) + dialog.forceUnitsS);
			sFzL = new Label(("Fz" + sID).concat(" = " + df.format(frame.getSFz())) + dialog.forceUnitsS);

			sMxL = new Label(("Mx" + sID).concat(" = " + df.format(frame.getSMx())) + dialog.momentUnitsS);
			sMyL = new Label(("My" + sID).concat(" = " + df.format(frame.getSMy())) + dialog.momentUnitsS);
			sMzL = new Label(("Mz" + sID).concat(" = " + df.format(frame.getSMz())) + dialog.momentUnitsS);	
				
			// The end axial force label has no joint ID and is the only force label placed in the
			// panel.
			eFxL = new Label("Fx".concat(" = " + df.format(frame.getEFx())) + dialog.forceUnitsS);
			eFyL = new Label(("Fy" + eID).concat(" = " + df.format(frame.getEFy())) + dialog.forceUnitsS);
			eFzL = new Label(("Fz" + eID).concat(" = " + df.format(frame.getEFz())) + dialog.forceUnitsS);

			eMxL = new Label(("Mx" + eID).concat(" = " + df.format(frame.getEMx())) + dialog.momentUnitsS);
			eMyL = new Label(("My" + eID).concat(" = " + df.format(frame.getEMy())) + dialog.momentUnitsS);
			eMzL = new Label(("Mz" + eID).concat(" = " + df.format(frame.getEMz())) + dialog.momentUnitsS);
			
			// The length suffix already begins with a space, so two spaces separate the number
			// from the unit.
			lL = new Label("L".concat(" = " + df.format4(frame.getL()) + " " + dialog.lengthUnitsS));
		
			// The sign of the end axial force decides the note: below zero reads as compression,
			// above zero as tension, exactly zero leaves a blank label.
			if(frame.getEFx() < 0){
				forceTypeL = new Label("(Compression)");
			}
			else if (frame.getEFx() > 0){
				forceTypeL = new Label("(Tension)");
			}
			else{
				forceTypeL = new Label("");
			}
				
			// Ten rows with the column count left to the layout; the five components added fill
			// the top five rows of one column.
			this.setLayout(new GridLayout(10,0));
			this.add(eFxL);
			this.add(forceTypeL);
			this.add(new Label());
			this.add(new Label());
			this.add(lL);
		}

	}
	
	/**
	 * Draws the member along its own direction, centred in the panel, with local axes, joint IDs
	 * and outward axial arrows.
	 */
	static class MemberForcesPanel extends Panel{

		private int radius, ox, oy;
		private double theta;
		private double zoomLevel;
		private int border;	
		/**
		 * Pixel offsets: r1 is the gap between a member end and its arrow, r2 the arrow length.
		 */
		private int r1, r2, r3;
		private double sinT, cosT;
		Frame frame;
		
		double xs, ys; // start
		double xe, ye; // end
		
	    private final MemberForcesDialog dialog;
	    
		public MemberForcesPanel(MemberForcesDialog dialog, Frame frame){
			super();
			this.dialog = dialog;
			
			border = 100; // pixel margin
			r1 = 15; // pixels
			r2 = 30; // pixels
			r3 = 8;
			// Fixed 45 degree angle used to draw the out-of-plane Z axis obliquely.
			theta = Math.toRadians(45.0);
			
			this.setBackground(Color.white);
			
			xs = frame.getJStart().getX();
			ys = frame.getJStart().getY();
			
			xe = frame.getJEnd().getX();
			ye = frame.getJEnd().getY();
			
			// Direction sine and cosine of the member from start to end joint; the two joints must
			// not share a position, or the divisor is zero. For start (0,0) and end (3,4), sinT is
			// 0.8 and cosT is 0.6.
			sinT = (ye-ys)/Math.sqrt((xe-xs)*(xe-xs) + (ye-ys)*(ye-ys)); 
			cosT = (xe-xs)/Math.sqrt((xe-xs)*(xe-xs) + (ye-ys)*(ye-ys));
			
			this.frame = frame;
		}


		/**
		 * Maps a local point to screen X by rotating it through the member angle and shifting by
		 * the panel centre ox.
		 */
		public int X(double x, double y){
			return (int)(x*cosT - y*sinT) + ox;
		}
	
		/**
		 * Screen Y for the same rotation; the negation turns upward local Y into the
		 * downward-growing screen Y. With sinT 0.8, cosT 0.6, the point (90, 0) lands 54 px right
		 * and 72 px up from the centre.
		 */
		public int Y(double x, double y){
			return (int)(-x*sinT - y*cosT) + oy;
		}

	
		
		public void paint(Graphics g){
			
			int width = getSize().width;
			int height = getSize().height;
			// Half the smaller panel side less the margin; a 400 by 380 panel gives 190 - 100 = 90
			// px.
			radius = Math.min(width,height)/2 - border;
			
			
			// Origin is set before any X or Y call, since both read ox and oy.
			ox = width/2;
			oy = height/2;
				
			int sx1 = X(-radius,0.0);
			int sy1 = Y(-radius,0.0);
	
			int ex1 = X(radius,0.0);
			int ey1 = Y(radius,0.0);
			
			// Set axis location
			
			int axisX = X(-radius,0.0);
			int axisY = Y(-radius,0.0);
			
			// The X axis arrow runs from the start end halfway toward the centre; the Y arrow
			// rises radius/2 from the start end.
			int xAxisX = X(-radius/2,0.0);
			int xAxisY = Y(-radius/2,0.0);
			
			int yAxisX = X(-radius,radius/2);
			int yAxisY = Y(-radius,radius/2);
			
			// Z axis is drawn down-left at theta as an oblique projection; radius/2 is integer
			// division, so radius 90 gives 45, and 45·cos 45° truncates to 31.
			int zAxisU = (int)Math.abs(radius/2*Math.cos(theta));
			int zAxisV = (int)Math.abs(radius/2*Math.sin(theta));
			int zAxisX = X(-radius-zAxisU,-zAxisV);
			int zAxisY = Y(-radius-zAxisU,-zAxisV);
			
			
				
	
			// Draw local coordinate system
			
			Draw.VectorHead(g, dialog.originC, false, 0.75, axisX, axisY, xAxisX, xAxisY);
			Draw.VectorHead(g, dialog.originC, false, 0.75, axisX, axisY, yAxisX, yAxisY);
			Draw.VectorHead(g, dialog.originC, false, 0.75, axisX, axisY, zAxisX, zAxisY);

				// label the axes
				g.setColor(dialog.originC);
				g.drawString("X",xAxisX+3, xAxisY);
				g.drawString("L",xAxisX+10, xAxisY+7);
				g.drawString("Y",yAxisX+3, yAxisY);
				g.drawString("L",yAxisX+10, yAxisY+7);
				g.drawString("Z",zAxisX+3, zAxisY);
				g.drawString("L",zAxisX+10, zAxisY+7);
				
			// Draw member
						
			g.setColor(dialog.memberC);
			// The member line begins at the X axis tip, so the axis arrow covers its first
			// half-radius.
			g.drawLine(xAxisX, xAxisY, ex1, ey1);
			
			int startID = frame.getJStart().getJointID();
			int endID = frame.getJEnd().getJointID();
			
			g.setFont(dialog.jointIDFont);
			g.setColor(dialog.jointIDC);
			g.drawString("" + startID, sx1+7, sy1);
			g.drawString("" + endID, ex1+7, ey1);
			
			// draw the axial force vectors at both ends
			
			int lfxf = X(-radius-r1-r2, 0);
			int lfyf = Y(-radius-r1-r2, 0);
			int lfxi = X(-radius-r1, 0);
			int lfyi = Y(-radius-r1, 0);
			
			Draw.VectorHead(g, dialog.shearFC, false, 0.8, lfxi, lfyi, lfxf, lfyf);
			
			// End arrow mirrors the start arrow outward past the end joint.
			int efxi = X(radius+r1,0);
			int efyi = Y(radius+r1,0);
			int efxf = X(radius+r1+r2,0);
			int efyf = Y(radius+r1+r2,0);
			
			Draw.VectorHead(g, dialog.shearFC, false, 0.8, efxi, efyi, efxf, efyf);
			
			// Set font and color for the force labels
			g.setFont(dialog.loadsFont);
			g.setColor(dialog.loadsTextC);
						
			// Draw Start Axial Force Vector Text
			g.drawString("Fx", lfxf, lfyf);
			
			// Draw End Axial Force Vector Text
			g.drawString("Fx", efxf, efyf);
			
			g.setColor(dialog.lengthC);
			// Marks the member length at the panel centre, 10 px below.
			g.drawString("L", ox, oy+10);
			
			}
		}
}
