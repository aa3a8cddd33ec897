/*
 * Forwards every AWT action event, unchanged, to dcopDataQuery_actionPerformed on the Frame1
 * instance supplied to the constructor.
 */
package com.fa.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Frame1_dcopDataQuery_actionAdapter
    implements ActionListener {
  Frame1 adaptee;

  Frame1_dcopDataQuery_actionAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.dcopDataQuery_actionPerformed(e);
  }
}
