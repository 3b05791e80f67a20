package com.welmevia.library.data.orm.greendao.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.Transient;

@Entity
public class Profile implements Parcelable, PersistentObject {

	@Id
	private long				id;
	@SerializedName("email")
	private String			mail;
	private String			phone;
	private String			name;
	private boolean			phoneConfirmed;
	private int				completedOffers;
	private boolean			withSoundNotification;
	private boolean			withNotification;
	private String			inviteCode;
	private double			balance;
	private boolean			canChangePromo;
	private long			level;
	@ToMany(referencedJoinProperty = "userId")
	private List<AuthService>	authServices;
	@Transient
	private UserLevel		userLevel;

	@Override
	public long getId() {
		return id;
	}

	public String getMail() {
		return mail;
	}

	public String getPhone() {
		return phone;
	}

	public String getName() {
		return name;
	}

	public boolean isPhoneConfirmed() {
		return phoneConfirmed;
	}

	public int getCompletedOffers() {
		return completedOffers;
	}

	public boolean isWithSoundNotification() {
		return withSoundNotification;
	}

	public boolean isWithNotification() {
		return withNotification;
	}

	public String getInviteCode() {
		return inviteCode;
	}

	public boolean getPhoneConfirmed() {
		return this.phoneConfirmed;
	}

	public double getBalance() {
		return balance;
	}

	public boolean canChangePromo() {
		return canChangePromo;
	}

	public void setWithSoundNotification(final boolean withSoundNotification) {
		this.withSoundNotification = withSoundNotification;
	}

	public void setWithNotification(final boolean withNotification) {
		this.withNotification = withNotification;
	}

	public long getLevel() {
		return level;
	}

	@Generated(hash = 1262204387)
	public Profile() {
		// Required by GreenDao
	}

	@Generated(hash = 693288353)
	public Profile(final long id, final String mail, final String phone, final String name, final boolean phoneConfirmed, final int completedOffers, final boolean withSoundNotification, final boolean withNotification, final String inviteCode, final double balance, final boolean canChangePromo, final long level) {
		this.id = id;
		this.mail = mail;
		this.phone = phone;
		this.name = name;
		this.phoneConfirmed = phoneConfirmed;
		this.completedOffers = completedOffers;
		this.withSoundNotification = withSoundNotification;
		this.withNotification = withNotification;
		this.inviteCode = inviteCode;
		this.balance = balance;
		this.canChangePromo = canChangePromo;
		this.level = level;
	}

	@Keep
	public boolean getWithSoundNotification() {
		return this.withSoundNotification;
	}

	public boolean getWithNotification() {
		return this.withNotification;
	}

	public void setId(final long id) {
		this.id = id;
	}

	public void setMail(final String mail) {
		this.mail = mail;
	}

	public void setPhone(final String phone) {
		this.phone = phone;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setPhoneConfirmed(final boolean phoneConfirmed) {
		this.phoneConfirmed = phoneConfirmed;
	}

	public void setCompletedOffers(final int completedOffers) {
		this.completedOffers = completedOffers;
	}

	public void setInviteCode(final String inviteCode) {
		this.inviteCode = inviteCode;
	}

	public void setBalance(final double balance) {
		this.balance = balance;
	}

	public boolean getCanChangePromo() {
		return this.canChangePromo;
	}

	@Keep
	public void setCanChangePromo(final boolean canChangePromo) {
		this.canChangePromo = canChangePromo;
	}

	public void setAuthServices(final List<AuthService> authServices) {
		this.authServices = authServices;
	}

	public Profile(final long id, final String mail, final String phone, final String name, final boolean phoneConfirmed, final int completedOffers, final boolean withSoundNotification, final boolean withNotification, final String inviteCode, final double balance, final boolean canChangePromo, final long level, final List<AuthService> authServices) {
		this.id = id;
		this.mail = mail;
		this.phone = phone;
		this.name = name;
		this.phoneConfirmed = phoneConfirmed;
		this.completedOffers = completedOffers;
		this.withSoundNotification = withSoundNotification;
		this.withNotification = withNotification;
		this.inviteCode = inviteCode;
		this.balance = balance;
		this.canChangePromo = canChangePromo;
		this.level = level;
		this.authServices = authServices;
	}

	public Profile(final Profile original) {
		id = original.id;
		mail = original.mail;
		phone = original.phone;
		name = original.name;
		phoneConfirmed = original.phoneConfirmed;
		completedOffers = original.completedOffers;
		withSoundNotification = original.withSoundNotification;
		withNotification = original.withNotification;
		inviteCode = original.inviteCode;
		balance = original.balance;
		canChangePromo = original.canChangePromo;
		level = original.level;
		authServices = original.authServices;
		userLevel = original.userLevel;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeLong(this.id);
		dest.writeString(this.mail);
		dest.writeString(this.phone);
		dest.writeString(this.name);
		dest.writeByte(this.phoneConfirmed ? (byte) 1 : (byte) 0);
		dest.writeInt(this.completedOffers);
		dest.writeByte(this.withSoundNotification ? (byte) 1 : (byte) 0);
		dest.writeByte(this.withNotification ? (byte) 1 : (byte) 0);
		dest.writeString(this.inviteCode);
		dest.writeDouble(this.balance);
		dest.writeByte(!this.canChangePromo ? (byte) 0 : (byte) 1);
		dest.writeLong(this.level);
		dest.writeParcelable(this.userLevel, flags);
		dest.writeList(this.authServices);
	}

	public void setLevel(final long level) {
		this.level = level;
	}

	protected Profile(final Parcel in) {
		this.id = in.readLong();
		this.mail = in.readString();
		this.phone = in.readString();
		this.name = in.readString();
		this.phoneConfirmed = in.readByte() != 0;
		this.completedOffers = in.readInt();
		this.withSoundNotification = in.readByte() != 0;
		this.withNotification = in.readByte() != 0;
		this.inviteCode = in.readString();
		this.balance = in.readDouble();
		this.canChangePromo = in.readByte() != 0;
		this.level = in.readLong();
		this.userLevel = in.readParcelable(UserLevel.class.getClassLoader());
		this.authServices = new ArrayList<>();
		in.readList(this.authServices, AuthService.class.getClassLoader());
	}

	public static final Creator<Profile> CREATOR = new Creator<Profile>() {
		@Override
		public Profile createFromParcel(final Parcel source) {
			return new Profile(source);
		}

		@Override
		public Profile[] newArray(final int size) {
			return new Profile[size];
		}
	};

	public UserLevel getUserLevel() {
		return userLevel;
	}

	public void setUserLevel(final UserLevel userLevel) {
		this.userLevel = userLevel;
	}

	/**
	 * To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target
	 * entity.
	 */
	@Generated(hash = 278818111)
	public List<AuthService> getAuthServices() {
		if (authServices == null) {
			final DaoSession daoSession = this.daoSession;
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			final AuthServiceDao targetDao = daoSession.getAuthServiceDao();
			final List<AuthService> authServicesNew = targetDao._queryProfile_AuthServices(id);
			synchronized (this) {
				if (authServices == null) {
					authServices = authServicesNew;
				}
			}
		}
		return authServices;
	}

	/** Resets a to-many relationship, making the next get call to query for a fresh result. */
	@Generated(hash = 105074238)
	public synchronized void resetAuthServices() {
		authServices = null;
	}

	/**
	 * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context.
	 */
	@Generated(hash = 128553479)
	public void delete() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.delete(this);
	}

	/**
	 * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context.
	 */
	@Generated(hash = 1942392019)
	public void refresh() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.refresh(this);
	}

	/**
	 * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context.
	 */
	@Generated(hash = 713229351)
	public void update() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.update(this);
	}

	public boolean authServiceExists(final String providerToTest) {
		for (final AuthService authService : getAuthServices())
			if (providerToTest.equals(authService.getProvider()))
				return true;
		return false;
	}

	/** called by internal mechanisms, do not call yourself. */
	public void __setDaoSession(final DaoSession daoSession) {
		this.daoSession = daoSession;
		myDao = daoSession != null ? daoSession.getProfileDao() : null;
	}

	@Generated(hash = 699576061)
	private transient ProfileDao	myDao;
	@Generated(hash = 803459443)
	private transient DaoSession	daoSession;
}
