/*
 * Gson-mapped pair of the JSON "type" and "permission" strings; the getters turn a missing value
 * into an empty string, while equality, hashing and text use the raw nullable fields.
 */
package unnamed

import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName

internal class AlertRest{@Exposed @SerializedName("type") private var nameField:String?=null
 fun getNameField():String=nameField?:""
 @Exposed @SerializedName("permission") private var valueField:String?=null
 fun getValueField():String=valueField?:""
 /**
  * Because the raw fields are compared, a null field and an empty one are unequal even though both
  * getters return an empty string.
  */
 override fun equals(other:Any?):Boolean{if(this===other)return true
  if(other !is AlertRest)return false
  val alert=other
  if(nameField!=alert.nameField)return false
  if(valueField!=alert.valueField)return false
 return true}
 override fun hashCode():Int{var result=nameField?.hashCode()?:0
  result=result*31+(valueField?.hashCode()?:0)
 return result}
 override fun toString():String{return"AlertRest(nameField=$nameField, valueField=$valueField)"}}
