/*
 * Reads, writes, compares and formats one field's value inside a FrontendEntity's data, always
 * under the lowercased field name. Every operation branches on the field's kind in the same order:
 * enum fields as strings, relation fields as integer ids or an integer list or array for multiple
 * children, and typed fields through their type's converter and checker. The string forms go
 * through converters, equals and compare both read values with getValue, and the two comparators
 * wrap compare for sorting.
 */
package com.taldevia.javascript.applicationfrontend.model.field;

import com.taldevia.javascript.applicationfrontend.domain.FrontendEntity;
import com.taldevia.javascript.applicationfrontend.model.entity.FrontEndModelEntity;
import com.taldevia.javascript.applicationmodel.field.ModelField;
import com.taldevia.javascript.applicationmodel.field.ModelFieldChecker;
import com.taldevia.javascript.applicationmodel.field.typed.ModelFieldTyped;
import com.taldevia.javascript.datatype.util.checker.IntegerArrayChecker;
import com.taldevia.javascript.datatype.util.checker.IntegerChecker;
import com.taldevia.javascript.datatype.util.checker.TextChecker;
import com.taldevia.javascript.datatype.util.converter.IntegerConverter;
import com.taldevia.javascript.datatype.util.converter.IntegerListConverter;
import com.taldevia.javascript.datatype.util.converter.StringConverter;

import java.util.Comparator;

public class FrontEndModelField
{
	private final FrontEndModelEntity entity;
	private final ModelField field;
	
	public FrontEndModelField(FrontEndModelEntity anEntity,ModelField aField) throws Exception
	{
		entity=anEntity;
		field=aField;
	}

	public FrontEndModelEntity getEntity()
	{
		return entity;
	}

	public ModelField getField()
	{
		return field;
	}
	
	/**
	 * Enum and relation values go through the shared String, Integer or IntegerList converter,
	 * while a typed value is parsed out of the entity's JSON and formatted again by its type's
	 * converter. A relation field of none of the four relation kinds falls through to the
	 * exception.
	 */
	public final String getStringValue(FrontendEntity anEntity) throws Exception
	{
		if(ModelFieldChecker.isFieldEnum(getField()))
		{
			return StringConverter.getInstance().formatAsString(anEntity.getData().getString(getField().getName().toLowerCase()));
		}
		else if(ModelFieldChecker.isFieldRelation(getField()))
		{
			if(ModelFieldChecker.isFieldForeign(getField())) return IntegerConverter.getInstance().formatAsString(anEntity.getData().getInteger(getField().getName().toLowerCase()));
			else if(ModelFieldChecker.isFieldParent(getField())) return IntegerConverter.getInstance().formatAsString(anEntity.getData().getInteger(getField().getName().toLowerCase()));
			else if(ModelFieldChecker.isFieldChildMultiple(getField())) return IntegerListConverter.getInstance().formatAsString(anEntity.getData().getIntegerList(getField().getName().toLowerCase()));
			else if(ModelFieldChecker.isFieldChildSingle(getField())) return IntegerConverter.getInstance().formatAsString(anEntity.getData().getInteger(getField().getName().toLowerCase()));
		}
		else if(ModelFieldChecker.isFieldTyped(getField()))
		{
			// The cast holds because isFieldTyped has just confirmed the field's kind.
			ModelFieldTyped aFieldTyped=(ModelFieldTyped)getField();
			Object aValue=aFieldTyped.getType().getConverter().parseFromJSON(anEntity.getData().getJson(),getField().getName().toLowerCase());
			return aFieldTyped.getType().getConverter().genericFormatAsString(aValue);
		}
		throw new Exception("Unhandled field type("+getField().getFullName()+")");
	}
	
	/**
	 * Returns the stored value as is: a String for enums, an Integer for foreign, parent and
	 * single-child fields, an Integer[] for multiple-child fields, and whatever the type's
	 * converter parses from the JSON for typed fields. These are the types setValue casts to and
	 * the values equals and compare pass to the checkers.
	 */
	public final Object getValue(FrontendEntity anEntity) throws Exception
	{
		if(ModelFieldChecker.isFieldEnum(getField()))
		{
			return anEntity.getData().getString(getField().getName().toLowerCase());
		}
		else if(ModelFieldChecker.isFieldRelation(getField()))
		{
			if(ModelFieldChecker.isFieldForeign(getField())) return anEntity.getData().getInteger(getField().getName().toLowerCase());
			else if(ModelFieldChecker.isFieldParent(getField())) return anEntity.getData().getInteger(getField().getName().toLowerCase());
			else if(ModelFieldChecker.isFieldChildMultiple(getField())) return anEntity.getData().getIntegerArray(getField().getName().toLowerCase());
			else if(ModelFieldChecker.isFieldChildSingle(getField())) return anEntity.getData().getInteger(getField().getName().toLowerCase());
		}
		else if(ModelFieldChecker.isFieldTyped(getField()))
		{
			ModelFieldTyped aFieldTyped=(ModelFieldTyped)getField();
			return aFieldTyped.getType().getConverter().parseFromJSON(anEntity.getData().getJson(),getField().getName().toLowerCase());
		}
		throw new Exception("Unhandled field type("+getField().getFullName()+")");
	}
	
	/**
	 * The text is parsed by the converter for the field's kind before being stored; typed values
	 * are written back into the entity's JSON by the type's converter.
	 */
	public final void setStringValue(FrontendEntity anEntity,String aValue) throws Exception
	{
		if(ModelFieldChecker.isFieldEnum(getField()))
		{
			anEntity.getData().setString(getField().getName().toLowerCase(),StringConverter.getInstance().parseFromString(aValue));
		}
		else if(ModelFieldChecker.isFieldRelation(getField()))
		{
			// Unlike the getters, a relation field of none of the four kinds changes nothing and
			// raises no exception here, because the final else belongs to the outer chain.
			if(ModelFieldChecker.isFieldForeign(getField())) anEntity.getData().setInteger(getField().getName().toLowerCase(),IntegerConverter.getInstance().parseFromString(aValue));
			else if(ModelFieldChecker.isFieldParent(getField())) anEntity.getData().setInteger(getField().getName().toLowerCase(),IntegerConverter.getInstance().parseFromString(aValue));
			else if(ModelFieldChecker.isFieldChildMultiple(getField())) anEntity.getData().setIntegerArray(getField().getName().toLowerCase(),IntegerListConverter.getInstance().parseFromString(aValue));
			else if(ModelFieldChecker.isFieldChildSingle(getField())) anEntity.getData().setInteger(getField().getName().toLowerCase(),IntegerConverter.getInstance().parseFromString(aValue));
		}
		else if(ModelFieldChecker.isFieldTyped(getField()))
		{
			ModelFieldTyped aFieldTyped=(ModelFieldTyped)getField();
			Object aParsedValue=aFieldTyped.getType().getConverter().parseFromString(aValue);
			aFieldTyped.getType().getConverter().genericFormatAsJSON(anEntity.getData().getJson(),getField().getName().toLowerCase(),aParsedValue);
		}
		else
			throw new Exception("Unhandled field type("+getField().getFullName()+")");
	}
	
	/**
	 * The value is cast to the type each kind stores, so an Integer passed for an enum field
	 * throws ClassCastException; typed values go unchanged to the type's converter to be written
	 * into the JSON.
	 */
	public final void setValue(FrontendEntity anEntity,Object aValue) throws Exception
	{
		if(ModelFieldChecker.isFieldEnum(getField()))
		{
			anEntity.getData().setString(getField().getName().toLowerCase(),(String)aValue);
		}
		else if(ModelFieldChecker.isFieldRelation(getField()))
		{
			if(ModelFieldChecker.isFieldForeign(getField())) anEntity.getData().setInteger(getField().getName().toLowerCase(),(Integer)aValue);
			else if(ModelFieldChecker.isFieldParent(getField())) anEntity.getData().setInteger(getField().getName().toLowerCase(),(Integer)aValue);
			else if(ModelFieldChecker.isFieldChildMultiple(getField())) anEntity.getData().setIntegerArray(getField().getName().toLowerCase(),(Integer[])aValue);
			else if(ModelFieldChecker.isFieldChildSingle(getField())) anEntity.getData().setInteger(getField().getName().toLowerCase(),(Integer)aValue);
		}
		else if(ModelFieldChecker.isFieldTyped(getField()))
		{
			ModelFieldTyped aFieldTyped=(ModelFieldTyped)getField();
			aFieldTyped.getType().getConverter().genericFormatAsJSON(anEntity.getData().getJson(),getField().getName().toLowerCase(),aValue);
		}
		else	
			throw new Exception("Unhandled field type("+getField().getFullName()+")");
	}
	
	/**
	 * Both values are read with getValue and judged by the checker for the kind: TextChecker for
	 * enums, IntegerChecker for single ids, IntegerArrayChecker for child lists, and the type's
	 * own checker for typed fields.
	 */
	public final boolean equals(FrontendEntity anEntity1,FrontendEntity anEntity2) throws Exception
	{
		if(ModelFieldChecker.isFieldEnum(getField()))
		{
			return TextChecker.getInstance().genericEquals(getValue(anEntity1),getValue(anEntity2));
		}
		else if(ModelFieldChecker.isFieldRelation(getField()))
		{
			if(ModelFieldChecker.isFieldForeign(getField())) return IntegerChecker.getInstance().genericEquals(getValue(anEntity1),getValue(anEntity2));
			else if(ModelFieldChecker.isFieldParent(getField())) return IntegerChecker.getInstance().genericEquals(getValue(anEntity1),getValue(anEntity2));
			else if(ModelFieldChecker.isFieldChildMultiple(getField())) return IntegerArrayChecker.getInstance().genericEquals(getValue(anEntity1),getValue(anEntity2));
			else if(ModelFieldChecker.isFieldChildSingle(getField())) return IntegerChecker.getInstance().genericEquals(getValue(anEntity1),getValue(anEntity2));
		}
		else if(ModelFieldChecker.isFieldTyped(getField()))
		{
			ModelFieldTyped aFieldTyped=(ModelFieldTyped)getField();
			return aFieldTyped.getType().getChecker().genericEquals(getValue(anEntity1),getValue(anEntity2));
		}
		throw new Exception("Unhandled field type("+getField().getFullName()+")");
	}
	
	/**
	 * Gives descending order by negating compare; a comparison that throws prints its stack trace
	 * and yields 0, so that pair counts as equal and the sort carries on.
	 */
	public Comparator<FrontendEntity> getInvertedComparator()
	{
		return new Comparator<FrontendEntity>()
		{
			@Override
			public int compare(FrontendEntity anEntity1, FrontendEntity anEntity2)
			{
				try
				{
					return -FrontEndModelField.this.compare(anEntity1,anEntity2);
				}
				catch(Exception e)
				{
					e.printStackTrace();
					return 0;
				}
			}
		};
	}
	
	/**
	 * Same wrapping as the inverted comparator but keeps compare's sign, giving ascending order.
	 */
	public Comparator<FrontendEntity> getComparator()
	{
		return new Comparator<FrontendEntity>()
		{
			@Override
			public int compare(FrontendEntity anEntity1, FrontendEntity anEntity2)
			{
				try
				{
					return FrontEndModelField.this.compare(anEntity1,anEntity2);
				}
				catch(Exception e)
				{
					e.printStackTrace();
					return 0;
				}
			}
		};
	}
	
	/**
	 * Dispatches like equals but returns each checker's genericCompare result directly; an
	 * unhandled kind throws, which the comparators turn into 0.
	 */
	public int compare(FrontendEntity anEntity1,FrontendEntity anEntity2) throws Exception
	{
		if(ModelFieldChecker.isFieldEnum(getField()))
		{
			return TextChecker.getInstance().genericCompare(getValue(anEntity1),getValue(anEntity2));
		}
		else if(ModelFieldChecker.isFieldRelation(getField()))
		{
			if(ModelFieldChecker.isFieldForeign(getField())) return IntegerChecker.getInstance().genericCompare(getValue(anEntity1),getValue(anEntity2));
			else if(ModelFieldChecker.isFieldParent(getField())) return IntegerChecker.getInstance().genericCompare(getValue(anEntity1),getValue(anEntity2));
			else if(ModelFieldChecker.isFieldChildMultiple(getField())) return IntegerArrayChecker.getInstance().genericCompare(getValue(anEntity1),getValue(anEntity2));
			else if(ModelFieldChecker.isFieldChildSingle(getField())) return IntegerChecker.getInstance().genericCompare(getValue(anEntity1),getValue(anEntity2));
		}
		else if(ModelFieldChecker.isFieldTyped(getField()))
		{
			ModelFieldTyped aFieldTyped=(ModelFieldTyped)getField();
			return aFieldTyped.getType().getChecker().genericCompare(getValue(anEntity1),getValue(anEntity2));
		}
		throw new Exception("Unhandled field type("+getField().getFullName()+")");
	}
	
	/**
	 * A field named Status yields status( followed by the getStringValue text and ), and any
	 * exception from getStringValue propagates to the entity's export.
	 */
	public final String exportToString(FrontendEntity anEntity) throws Exception
	{
		String buffer="";
		buffer+=getField().getName().toLowerCase();
		buffer+="(";
		buffer+=getStringValue(anEntity);
		buffer+=")";
		return buffer;
	}
}
