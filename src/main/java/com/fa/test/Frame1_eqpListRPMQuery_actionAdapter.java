/*
 * Forwards every AWT action event, unchanged, to eqpListRPMQuery_actionPerformed on the Frame1
 * instance supplied to the constructor.
 */
package com.fa.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Frame1_eqpListRPMQuery_actionAdapter
    implements ActionListener {
  Frame1 adaptee;

  Frame1_eqpListRPMQuery_actionAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.eqpListRPMQuery_actionPerformed(e);
  }
}
