package com.welmevia.library.data.orm.greendao.model;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.converter.PropertyConverter;

@Entity
public class Partner implements PersistentObject {

	public enum Type {
		VIDEO("video"), APPLICATION("install"), MIX("mix");
		private final String				name;
		private static final String	NAME_VIDEO		= "video";
		private static final String	NAME_APPLICATION	= "install";
		private static final String	NAME_MIX			= "mix";

		Type(final String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public static Type from(final String value) {
			for (final Type type : values()) {
				if (type.getName().equals(value))
					return type;
			}
			return null;
		}
	}

	static class TypeConverter implements PropertyConverter<Partner.Type, String> {

		public Type convertToEntityProperty(final String databaseValue) {
			return Type.from(databaseValue);
		}

		public String convertToDatabaseValue(final Type entityProperty) {
			return entityProperty.getName();
		}
	}

	@Id
	private long	id;
	private String	title;
	private boolean	activated;
	private String	description;
	private String	publicTitle;
	@Convert(converter = TypeConverter.class, columnType = String.class)
	private Type	goalType;

	public Partner(final long id, final String title, final boolean activated, final String description, final String publicTitle, final Type goalType) {
		this.id = id;
		this.title = title;
		this.activated = activated;
		this.description = description;
		this.publicTitle = publicTitle;
		this.goalType = goalType;
	}

	@Generated(hash = 633390120)
	public Partner() {
	}

	@Override
	public long getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public boolean isActivated() {
		return activated;
	}

	public String getDescription() {
		return description;
	}

	public String getPublicTitle() {
		return publicTitle;
	}

	public Type getGoalType() {
		return goalType;
	}

	public void setId(final int id) {
		this.id = id;
	}

	public void setTitle(final String title) {
		this.title = title;
	}

	@Generated(hash = 487383262)
	public boolean getActivated() {
		return this.activated;
	}

	public void setActivated(final boolean activated) {
		this.activated = activated;
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	public void setPublicTitle(final String publicTitle) {
		this.publicTitle = publicTitle;
	}

	public void setGoalType(final Type goalType) {
		this.goalType = goalType;
	}

	public void setId(final long id) {
		this.id = id;
	}
}
