/*
 * Passes each ActionEvent it receives to globalOptionQuery_actionPerformed on the Frame1 it was
 * built with, keeping no other state.
 */
package com.fa.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Frame1_globalOptionQuery_actionAdapter
    implements ActionListener {
  Frame1 adaptee;

  Frame1_globalOptionQuery_actionAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.globalOptionQuery_actionPerformed(e);
  }
}
