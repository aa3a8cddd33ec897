/*
 * Passes each ActionEvent it receives to lotReroute_actionPerformed on the Frame1 it was built
 * with, keeping no other state.
 */
package com.fa.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Frame1_lotReroute_actionAdapter
    implements ActionListener {
  Frame1 adaptee;

  Frame1_lotReroute_actionAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.lotReroute_actionPerformed(e);
  }
}
