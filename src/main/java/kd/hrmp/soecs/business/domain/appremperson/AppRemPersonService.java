package kd.hrmp.soecs.business.domain.appremperson;

import kd.bos.dataentity.entity.DynamicObject;

import org.apache.commons.lang3.tuple.Pair;

/**
 * 外部人员服务
 */
public interface AppRemPersonService {

	/**
	 * 查询是否是组织内部人员：是否存在，及该人员
	 */
	Pair<Boolean, DynamicObject> queryWithIsExistInnerPerson(String name, String telephone);
}
