/*
 * Shows a modal dialog with one checkbox per member end, pre-ticked from the member's current
 * start and end moment release flags. Both buttons dispose the dialog and its own owner frame;
 * Close records badValueB true, Release records false. Because the dialog is modal, the
 * constructor returns only after it closes, and the caller then reads the flag and checkbox states
 * through the getters.
 */
package BriroNex.Graphics;

import BriroNex.Support.Member;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class MemberReleaseDialog extends Dialog implements ActionListener{
	private Panel momentReleaseP;
	private Label momentReleaseL;
	private Checkbox startX;
	private Checkbox endX;
	Panel buttonP;
	Button releaseB;
	Button closeB;

	/**
	 * Stays false when the window is closed by its close control, since only the Close button sets
	 * it.
	 */
	private boolean badValueB = false;
	
	public MemberReleaseDialog(Member m){
		super(new Frame(),"BriroNex - Release Internal Rotation Constaint", true);
				
		momentReleaseP = new Panel();
		momentReleaseP.setLayout(new FlowLayout(FlowLayout.RIGHT));
		momentReleaseL = new Label("Release Moment at: ");
		// The third argument sets the initial ticked state from the member's existing release
		// flag.
		startX = new Checkbox("Joint " + m.getJStart().getJointID(), null, m.getSMR());
		endX = new Checkbox("Joint " + m.getJEnd().getJointID(), null, m.getEMR());

		
		momentReleaseP.add(momentReleaseL);
		momentReleaseP.add(startX);
		momentReleaseP.add(endX);
		
		
		buttonP = new Panel();
		buttonP.setLayout(new FlowLayout(FlowLayout.RIGHT));
		releaseB = new Button("    Release    ");
		releaseB.addActionListener(this);
		closeB = new Button("   Close   ");
		closeB.addActionListener(this);

		buttonP.add(releaseB);
		buttonP.add(closeB);
		
		this.setLayout(new GridLayout(2,1));
		add(momentReleaseP);
		add(buttonP);

		addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
			dispose();
			getOwner().dispose();}
			});
		
		setSize(350,120);
		setVisible(true);
		}
 
	public void actionPerformed(ActionEvent e){
		if(e.getSource()==releaseB){
			badValueB = false;
			}
		else if(e.getSource()==closeB){
			badValueB = true;
			}
		dispose(); 
		getOwner().dispose();
		}
		
	public boolean getBadValue(){
		return badValueB;
		}
	
	/**
	 * Reads the checkbox state, which the caller queries after the constructor has returned.
	 */
	public boolean getStartRelease(){
		return startX.getState();
		}
		
	public boolean getEndRelease(){
		return endX.getState();
		}
}
