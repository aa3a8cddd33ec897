package com.fa.object;

/**
 * The data collection operation object
 **/

public class Dcop extends Operation{

   public static final long serialVersionUID = 2495054377139942491L;

   /**
    * Setting this through setDcopType also sets dcopTypeCatagory. The stored text keeps the
    * caller's case.
    */
   private String  dcopType            = null;//the type of data collection operation:SITE,ITEM,CLASS,COUNT,MATCNV,WAFER,SORT,PROBE,BREAK,2DCOMP
   /**
    * Derived in setDcopType as SITE, ITEM or COMP. setDcopTypeCatagory can overwrite it, so the
    * two fields may disagree.
    */
   private String  dcopTypeCatagory    = null;//SITE,ITEM or COMP
   private String  testDone            = null;//Dcops were done 
   private String  testLater           = null;//Dcops were done later
   private String  testEnded           = null;//Dcops were ended
   /**
    * Counts, times and indexes here are strings. Nothing in this class parses or range-checks
    * them.
    */
   private String  testCount           = null;//the test count of Dcops were done
   private String  testTime            = null;//the test time of Dcops were done
   /**
    * Min and max are not compared here, so a minimum above the maximum is accepted.
    */
   private String  cacheMinRepeats     = null;//the minimun repeats count for cached dcops
   private String  cacheMaxRepeats     = null;//the maximun repeats count for cached dcops
   private String  testOpIndex         = null;//the counter of the Dcops
   private String  entState            = null;//the entity state of the Dcops
   private String  testsAudited        = null;//the total tests audited until the next failing result
   /**
    * The allow flags are strings. No set of values is enforced here.
    */
   private String  allowEnterData      = null;//allow enter material test data and results
   private String  allowMark           = null;//allow to mark test specifications
   private String  allowUnmark         = null;//allow to unmark test specifications
   private String  docuID              = null;//document ID
   private String  hasDocu             = null;//has docu
  
   /**
    * Creates a new instance of Dcop
    */
   public Dcop() {
   }
   
   /**
    * Sets the dcop type.
    *
    * @param  dcoptype - the type of data collection operation
    */
   public void setDcopType(String dcoptype) {
    
     // Stored before the category lookup. A null argument is stored, then throws
     // NullPointerException on the next line, and dcopTypeCatagory keeps its old value.
     dcopType = dcoptype;
     // Case is ignored in the lookup: "site" sets category SITE while dcopType keeps "site". A
     // type that matches no branch leaves dcopTypeCatagory unchanged, not null, so it may still
     // hold the category of an earlier type.
     if(dcoptype.equalsIgnoreCase("SITE")){
        dcopTypeCatagory = "SITE";
     }
     else if(dcoptype.equalsIgnoreCase("ITEM")){
       dcopTypeCatagory = "ITEM";
     }
     else if(dcoptype.equalsIgnoreCase("COUNT")){
       // COUNT, CLASS and MATCNV share the ITEM category with ITEM.
       dcopTypeCatagory = "ITEM";
     }
     else if(dcoptype.equalsIgnoreCase("CLASS")){
       dcopTypeCatagory = "ITEM";
     }
     else if(dcoptype.equalsIgnoreCase("MATCNV")){
       dcopTypeCatagory = "ITEM";
     }
     else if(dcoptype.equalsIgnoreCase("WAFER")){
       // WAFER, PROBE, SORT, BREAK and 2DCOMP all map to COMP.
       dcopTypeCatagory = "COMP";
     }
     else if(dcoptype.equalsIgnoreCase("PROBE")){
       dcopTypeCatagory = "COMP";
     }
     else if(dcoptype.equalsIgnoreCase("SORT")){
       dcopTypeCatagory = "COMP";
     }
     else if(dcoptype.equalsIgnoreCase("BREAK")){
       dcopTypeCatagory = "COMP";
     }
     else if(dcoptype.equalsIgnoreCase("2DCOMP")){
       dcopTypeCatagory = "COMP";
     }
   }
   
   /**
    * Returns the dcop type.
    *
    * @return the dcop type
    */
   public String getDcopType() {
      return dcopType;
   }
   
   /**
    * Set the dcop type catagory.
    *
    * @param dcopTypeCatagory - the dcop type catagory
    *
    */
   public void setDcopTypeCatagory(String dcopTypeCatagory){
   
       // Bypasses the mapping in setDcopType. A later setDcopType call with a known type
       // overwrites this value.
       this.dcopTypeCatagory = dcopTypeCatagory;
   }
   
   /**
    * Returns the dcop type catagory such as SITE, ITEM or COMP.
    *
    * @return the dcop type catagory
    */
   public String getDcopTypeCatagory(){
   
       return dcopTypeCatagory;
   }
     
   /**
    * Sets the dcops done counter.
    *
    * @param testdone - dcops done counter
    */
   public void setTestDone(String testdone) {
     testDone = testdone;
   }
   
   /**
    * Returns the dcops done counter.
    *
    * @return the dcops done counter
    */
   public String getTestDone() {
    return testDone;
   }
   
   /**
    * Sets the dcops done later counter.
    *
    * @param testlater - dcops done later counter
    */
   public void setTestLater(String testlater) {
     testLater = testlater;
   }
   
   /**
    * Returns the dcops done later counter.
    *
    * @return the dcops done later counter
    */
   public String getTestLater() {
    return testLater;
   }
   
   /**
    * Sets the dcops ended counter.
    *
    * @param testended - dcops ended counter
    */
   public void setTestEnded(String testended) {
     testEnded = testended;
   }
   
   /**
    * Returns the dcops ended counter.
    *
    * @return the dcops ended counter
    */
   public String getTestEnded() {
    return testEnded;
   }
   
   /**
    * Sets the dcops done count.
    *
    * @param testcount - dcops done count
    */
   public void setTestCount(String testcount) {
   
     testCount = testcount;
   }
   
   /**
    * Returns the dcops done count.
    *
    * @return the dcops done count
    */
   public String getTestCount() {
   
    return testCount;
   }
   
   /**
    * Sets the dcops done time.
    *
    * @param testtime - the dcops done time
    */
   public void setTestTime(String testtime) {
   
     testTime = testtime;
   }
   
   /**
    * Returns the dcops done time.
    *
    * @return the dcops done time
    */
   public String getTestTime() {
    return testTime;
   }
   
   /**
    * Sets the accumulated collected dcops repeats minimum.
    *
    * @param cacheminrepeats - field the accumulated collected dcops repeats minimum
    */
   public void setCacheMinRepeats(String cacheminrepeats) {
   
     cacheMinRepeats = cacheminrepeats;
   }
   
   /**
    * Returns the accumulated collected dcops repeats minimum.
    *
    * @return  the accumulated collected dcops repeats minimum
    */
   public String getCacheMinRepeats() {
   
    return cacheMinRepeats;
   }
   
   /**
    * Sets the accumulated collected dcops repeats maximum.
    *
    * @param cacheMaxrepeats - the accumulated collected dcops repeats maximum
    */
   public void setCacheMaxRepeats(String cacheMaxrepeats) {
   
     cacheMaxRepeats = cacheMaxrepeats;
   }
   
   /**
    * Returns the accumulated collected dcops repeats maximum.
    *
    * @return the accumulated collected dcops repeats maximum
    */
   public String getCacheMaxRepeats() {
   
    return cacheMaxRepeats;
   }
   
   /**
    * Sets the counter of the dcops .
    *
    * @param testopindex - the counter of the dcops
    */
   public void setTestOpIndex(String testopindex) {
     testOpIndex = testopindex;
   }
   
   /**
    *Returns the counter of the dcops.
    *
    *@return the counter of the dcops
    */
   public String getTestOpIndex() {
    return testOpIndex;
   }
   
   /**
    * Sets the entity state of the dcops.
    *
    * @param entstate - the entity state of the dcops
    */
   public void setEntState(String entstate) {
     entState  = entstate;
   }
   
   /**
    * Returns the entity state of the dcops.
    *
    * @return the entity state of the dcops
    */
   public String getEntState() {
    return entState;
   }
   
   /**
    * Sets the totals tests audited until the next failing result.
    *
    * @param testsaudited - the totals tests audited until the next failing result
    */
   public void setTestAudited(String testsaudited) {
     // Named setTestAudited while the getter is getTestsAudited. Tools that pair accessors by
     // property name will not treat them as one property.
     testsAudited = testsaudited;
   }
   
   /**
    *Returns the totals tests audited until the next failing result.
    *
    *@return the totals tests audited until the next failing result
    */
   public String getTestsAudited() {
   
    return testsAudited;
   }
   
   /**
    * Set AllowEnterData.
    *
    * @param allowenterdata
    *
    */
   public void setAllowEnterData(String allowenterdata){
   
       allowEnterData = allowenterdata;
   }
   
   /**
    * Get AllowEnterData
    *
    * @return AllowEnterData.
    */
   public String getAllowEnterData(){
   
       return allowEnterData;
   }
   
   /**
    * Set AllowMark.
    *
    * @param allowmark
    *
    */
   public void setAllowMark(String allowmark){
   
       allowMark = allowmark;
   }
   
   /**
    * Get AllowMark
    *
    * @return AllowMark.
    */
   public String getAllowMark(){
   
       return allowMark;
   }
   
   /**
    * Set allowUnmark.
    *
    * @param allowunmark
    *
    */
   public void setAllowUnmark(String allowunmark){
   
       allowUnmark = allowunmark;
   }
   
   /**
    * Get allowUnmark
    *
    * @return allowUnmark.
    */
   public String getAllowUnmark(){
   
       return allowUnmark;
   }
   
    /**
     * Set DocuID.
     *
     * @param docuID The docuID to be set.
     */
    public void setDocuID(String docuID) {
        this.docuID = docuID;
    }

    /**
     * Get DocuID.
     *
     * @return DocuID String.
     */
    public String getDocuID() {
        return docuID;
    }
    
    /**
     * Set HasDocu.
     *
     * @param hasDocu The hasDocu to be set.
     */
    public void setHasDocu(String hasDocu) {
        this.hasDocu = hasDocu;
    }

    /**
     * Get HasDocu.
     *
     * @return HasDocu String.
     */
    public String getHasDocu() {
        return hasDocu;
    }
}
