/*
 * An AWT window whose constructor calls jbInit to show the frame and then place a button, a
 * choice, a list and a text field in the west, north, south and center regions. Any exception
 * during setup is printed, and the constructor still completes.
 */
package emulator.jpos;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Frame;
import java.awt.List;
import java.awt.TextField;

public class FiscalPrinterFrame extends Frame {
  Button button1 = new Button();
  Choice choice1 = new Choice();
  List list1 = new List();
  TextField textField1 = new TextField();
  CheckboxGroup checkboxGroup1 = new CheckboxGroup();

  public FiscalPrinterFrame() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    button1.setLabel("button1");
    textField1.setText("textField1");
    this.setVisible(true);
    this.setTitle("fiscalprinterz");
    this.setState( Frame.NORMAL);
    // A Frame uses BorderLayout by default, so each region constant decides which edge or the
    // center the component fills.
    this.add(button1, BorderLayout.WEST);
    this.add(choice1, BorderLayout.NORTH);
    this.add(list1, BorderLayout.SOUTH);
    this.add(textField1, BorderLayout.CENTER);
  }
}
