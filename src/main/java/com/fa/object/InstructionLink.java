package com.fa.object;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * The InstructionLink class object
 *
 */
public class InstructionLink extends ArrayList {
  
    /**
     * Creates a new instance of  InstructionLink
     */
    public InstructionLink() {
    }

    /**
     * Creates a new instance of  InstructionLink
     */
    public InstructionLink(Collection c){
        
        // Copies the elements of c, so later changes to c do not reach this list.
        super(c);
    }
    
    /**
     * Adds an element to the InstructionLink list.
     *
     * @param instruction the InstructionLink own InstructionLink class object 
     */
    public void addInstruction(Instruction instruction) {
       
        // Appends at the end. Duplicates and null are kept.
        add(instruction);
    }
    
    /**
     * Adds an element to the InstructionLink list.
     * @param indexKey the index key
     * @param instruction the InstructionLink own InstructionLink class object 
     */
    public void addInstruction(int indexKey,Instruction instruction) {
       
        // Inserts at indexKey and shifts later elements up. indexKey must be 0 to size(), or
        // IndexOutOfBoundsException is thrown.
        add(indexKey,instruction);
    }
    
    /**
     * Returns the result instruction List.
     *
     * @return the instruction List
     */
    public Iterator getInstructionList() {
        // The iterator is fail-fast: changing the list while iterating throws
        // ConcurrentModificationException.
        return iterator();
    }
}
