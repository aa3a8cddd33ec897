/*
 * Pairs a category identifier with a category number, both kept as strings; setCategory and
 * getCategory handle categoryID, and the Catgnumber accessors handle catgNumber.
 */
package com.fa.object;

import java.io.Serializable;

public class Category  implements Serializable  
{
  public static final long serialVersionUID = -1140087734358177569L;
  private String categoryID = null;
  private String catgNumber = null;
  //Default constructor
  public Category() {
     //empty
  }  
  public  void setCategory(String category) {
        categoryID = category; 
 }
 
 public String getCategory() {
    return categoryID;
 }
 public  void setCatgnumber(String categorynumber) {
          catgNumber = categorynumber;
 }

 public String getCatgnumber() {
    return catgNumber;
 }

 }
