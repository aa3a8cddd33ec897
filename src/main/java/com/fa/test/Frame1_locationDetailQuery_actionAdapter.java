/*
 * Passes each ActionEvent it receives to locationDetailQuery_actionPerformed on the Frame1 it was
 * built with, and keeps no other state.
 */
package com.fa.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Frame1_locationDetailQuery_actionAdapter
    implements ActionListener {
  Frame1 adaptee;

  Frame1_locationDetailQuery_actionAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.locationDetailQuery_actionPerformed(e);
  }
}
