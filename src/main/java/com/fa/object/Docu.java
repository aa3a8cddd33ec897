package com.fa.object;

import java.io.Serializable;

/* 
 * The Docu object.
 */
public class Docu implements Serializable{

    /**
     * Keep this value unchanged so Docu objects serialized earlier can still be read back.
     */
    public static final long serialVersionUID = 3325068726061576939L;
    
    private String  docuID      = null;//The document ID
    private String  docuName    = null;//The document name
    private String  docuVersion = null;//The document version
    private String  activeFlag  = null;//The active flag
    private String  docuOwner   = null;//The document owner
    private String  title       = null;//The title
    private String  lastPage    = null;//The last page index
    /**
     * Built in pieces by appendToDocuText and insertToDocuText. It starts empty, so getDocuText
     * never returns null.
     */
    private StringBuffer  docuText    = new StringBuffer();//The document content
    private String  docuForzen  = null;//The forzen flag
    private String  docuGroup   = null;//The document group
    /***
     * Docu constructor.
     *
    */
    public Docu() { 
        docuGroup=null;
    }

    /**
     * Sets the docuID.
     *
     * @param docuID
     */
    public void setDocuID(String docuID) {
        this.docuID = docuID;
    }

    /**
     *Returns the docuID
     *
     *@return the docuID
     */
    public String getDocuID() {
        return docuID;
    }

    /**
     * Sets the docuName.
     *
     */
    public void setDocuName(String docuname){
        
        this.docuName = docuname;
    }
    
    /**
     * Returns the docuName.
     *
     * @return the docuName
     */
    public String getDocuName(){
        
        return docuName;
    }
    
    /**
     * Sets the docuVersion.
     *
     */
    public void setDocuVersion(String docuversion){
        
        this.docuVersion = docuversion;
    }
    
    /**
     * Returns the docuVersion.
     *
     * @return the docuVersion
     */
    public String getDocuVersion(){
        
        return docuVersion;
    }
    
      /**
     * Set the activeFlag.
     *
     * @param activeflag.
     */
    
    public void setActiveFlag(String activeflag){
        
        this.activeFlag = activeflag;
    }
    
    /**
     * Returns the activeFlag.
     *
     * @return the activeFlag
     */
    public String getActiveFlag(){
        
        return activeFlag;
    }
    
    /**
     * Set the DocuOwner.
     *
     * @param docuOwner
     */
    public void setDocuOwner(String docuOwner) {
        this.docuOwner = docuOwner;
    }

    /**
     * Returns the docuOwner.
     *
     * @return the docuOwner
     */
    public String getDocuOwner() {
        return docuOwner;
    }
    
    /**
     * Set the title.
     *
     * @param titil
     */
    public void setTitil(String titil){
        
        // Stores the title although the method is named setTitil. The matching getter is getTitle,
        // so property-name tools will not pair them.
        this.title = titil;
    }
    
    /**
     * Returns the title.
     *
     * @return the title
     */
    public String getTitle(){
        
        return title;
    }
    
    /**
     * Set the lastPage.
     *
     * @param lastpage
     */
    public void setLastPage(String lastpage){
        
        this.lastPage = lastpage;
    }
    
    /**
     * Returns the lastPage.
     *
     * @return the lastPage
     */
    public String getLastPage(){
        
        return lastPage;
    }
    
    /**
     * Sets the docuForzen.
     *
     * @param docuforzen.
     */
    public void setDocuForzen(String docuforzen){
        
        this.docuForzen = docuforzen;
    }
    
    /**
     * Returns the docuForzen.
     *
     * @return the docuForzen
     */
    public String getDocuForzen(){
        
        return docuForzen;
    }
    
    /**
     * Sets the docuGroup.
     *
     * @param docuGroup.
     */
    public void setDocuGroup(String docuGroup){
        
        this.docuGroup = docuGroup;
    }
    
    /**
     * Returns the docuGroup.
     *
     * @return the docuGroup
     */
    public String getDocuGroup(){
        return docuGroup;
    }
    /**
     * Append the content.
     *
     * @param docutext.
     */
    public void appendToDocuText(String docutext) {
        // Adds at the end. A null argument appends the four characters "null".
        this.docuText.append(docutext);
    }
    
     /**
     * Insert the content at the start.
     *
     * @param docutext.
     */
    public void insertToDocuText(String docutext) {
        
        // Prepends, so successive calls reverse the order: with text "C", inserting "B" then "A"
        // gives "ABC". A null argument inserts "null".
        this.docuText.insert(0, docutext);
    }

    /**
     * Returns the docuText.
     *
     * @return the docuText
     */
    public String getDocuText() {
        // Returns a snapshot. Text added later does not change a String returned earlier.
        return  docuText.toString();
    }
}
