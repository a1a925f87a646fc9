/*
 * Looks up hrpi_person by both name and phone. Returns whether a match exists, paired with the
 * first match, or null when there is none.
 */
package kd.hrmp.soecs.business.domain.appremperson;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

import org.apache.commons.lang3.tuple.Pair;

/**
 * 外部人员服务实现
 */
public class AppRemPersonServiceImpl implements AppRemPersonService {

	@Override
	public Pair<Boolean, DynamicObject> queryWithIsExistInnerPerson(String name, String telephone) {
		DynamicObject person = QueryServiceHelper.queryOne("hrpi_person",
			new QFilter("name", "=", name), new QFilter("phone", "=", telephone));
		return Pair.of(person != null, person);
	}
}
