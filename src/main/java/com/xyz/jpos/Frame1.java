/*
 * Builds a Swing window from three panels in a BorderLayout: a row of three checkboxes at the top,
 * a scrollable text area in the center and two buttons at the bottom. The constructor lays out all
 * components through jbInit, and main creates the frame, gives it a fixed size and shows it. Every
 * component carries placeholder text only.
 */
package com.xyz.jpos;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Frame1 extends JFrame {
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JButton jButton1 = new JButton();
    JButton jButton2 = new JButton();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane2 = new JScrollPane();
    JTextArea jTextArea1 = new JTextArea();
    JCheckBox jCheckBox6 = new JCheckBox();
    FlowLayout flowLayout2 = new FlowLayout();
    JCheckBox jCheckBox1 = new JCheckBox();
    JCheckBox jCheckBox2 = new JCheckBox();

    public Frame1() {
      try {
        // Any exception from building the layout is only printed, so the constructor still returns
        // a frame that may be partly assembled.
        jbInit();
      }
      catch(Exception e) {
        e.printStackTrace();
      }
    }



    public static void main(String[] args) {
      Frame1 frame = new Frame1();
      // The size is set explicitly at 400 by 300 pixels, since nothing calls pack() to size the
      // frame from its contents.
      frame.setSize(400, 300);
      frame.setVisible(true);
    }

    private void jbInit() throws Exception {
      getContentPane().setLayout(borderLayout1);
      jButton1.setText("jButton1");
      jPanel1.setLayout(flowLayout1);
      jButton2.setText("jButton2");
      jPanel4.setLayout(borderLayout2);
      jTextArea1.setBorder(null);
      jTextArea1.setCaretColor(Color.black);
      jTextArea1.setText("jTextArea1");
      jPanel2.setLayout(flowLayout2);
      jCheckBox6.setText("jCheckBox6");
      jCheckBox1.setText("jCheckBox1");
      jCheckBox2.setText("jCheckBox2");
      jPanel1.add(jButton1, null);
      // jPanel3 is an empty panel placed between the two buttons in the left-to-right flow of
      // jPanel1.
      jPanel1.add(jPanel3, null);
      jPanel1.add(jButton2, null);
      getContentPane().add(jPanel2, BorderLayout.NORTH);
      jPanel2.add(jCheckBox6, null);
      jPanel2.add(jCheckBox1, null);
      jPanel2.add(jCheckBox2, null);
      getContentPane().add(jPanel4, BorderLayout.CENTER);
      jPanel4.add(jScrollPane2, BorderLayout.CENTER);
      getContentPane().add(jPanel1, BorderLayout.SOUTH);
      // The text area is put into the scroll pane's viewport, so it scrolls inside the center
      // region instead of growing the window.
      jScrollPane2.getViewport().add(jTextArea1, null);
    }
}
