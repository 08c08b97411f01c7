#!/usr/bin/env python3
"""Stand-in for the app's backend services: the dentist API (api.dental.example/index.php?s=...),
the booking data services (thor.dentalcare.example, data.dentist-app.example) and the captcha and
login service (user.dentist-app.example, uc.dentalcare.example). The app reaches all five over https.

One small server answers all five hosts by path, whatever the Host header says. Its state lives in
memory, seeded from data.json at each start; open slots are made for the next 14 days from today.
Every answer is computed from that state and the request. Captcha codes go to a stand-in inbox
that GET /sms?telephone=... reads.

    python3 stubs/server.py [--cert server.pem --key server.key] [--port 80] [--tls-port 443]

The certificate and key can also come from STUB_TLS_CERT and STUB_TLS_KEY; without them only
http is served.
"""

import argparse
import json
import math
import os
import random
import re
import secrets
import ssl
import sys
import threading
from datetime import datetime, timedelta
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

DENTIST_PAGE = 5      # dentists per /app/dentist/listall page
REVIEW_PAGE = 10      # reviews per /app/review/fetch page
OPEN_DAYS = 14        # slots are made for today and the 13 days after
SMS_INTERVAL = 60     # seconds between two SMS to one number
SMS_DAILY = 3         # SMS to one number per 24 hours
MOBILE = re.compile(r"^((13[0-9])|(15[^4,\D])|(18[0-9])|(17[0-9]))\d{8}$")


class ApiError(Exception):
    def __init__(self, code, msg):
        super().__init__(msg)
        self.code = code
        self.msg = msg


def stamp(moment):
    return moment.strftime("%Y-%m-%d %H:%M:%S")


def to_int(value, name):
    try:
        return int(str(value).strip())
    except (TypeError, ValueError):
        raise ApiError(1, "参数%s有误" % name)


def to_float(value, name):
    try:
        return float(str(value).strip())
    except (TypeError, ValueError):
        raise ApiError(1, "参数%s有误" % name)


def mask(telephone):
    return telephone[:3] + "****" + telephone[-4:] if len(telephone) >= 7 else telephone


def metres(lon1, lat1, lon2, lat2):
    r = 6371000.0
    p1, p2 = math.radians(lat1), math.radians(lat2)
    dp, dl = p2 - p1, math.radians(lon2 - lon1)
    a = math.sin(dp / 2) ** 2 + math.cos(p1) * math.cos(p2) * math.sin(dl / 2) ** 2
    return int(round(2 * r * math.asin(math.sqrt(a))))


# ---- generic query over records, as the NetThor queryRequest describes it ----

def field_value(record, field):
    if field in record:
        return record[field]
    if "_" in field:
        prefix, rest = field.split("_", 1)
        nested = record.get(prefix)
        if isinstance(nested, dict):
            return nested.get(rest)
    return None


def comparable(a, b):
    if isinstance(a, (int, float)) and not isinstance(a, bool):
        try:
            return float(a), float(b)
        except (TypeError, ValueError):
            pass
    return str(a), str(b)


def matches(record, cond):
    func = cond.get("func")
    values = cond.get("value") or []
    v = field_value(record, cond.get("field", ""))
    if func == "IN":
        return v is not None and any(x is not None and comparable(v, x)[0] == comparable(v, x)[1]
                                     for x in values)
    if func == "BETWEEN":
        if v is None or len(values) < 2:
            return False
        lo, hi = comparable(v, values[0]), comparable(v, values[1])
        return lo[1] <= lo[0] <= hi[1]
    if not values or v is None or values[0] is None:
        both_null = v is None and (not values or values[0] is None)
        return both_null if func == "EQ" else (not both_null if func == "NE" else False)
    a, b = comparable(v, values[0])
    if func == "EQ":
        return a == b
    if func == "NE":
        return a != b
    if func == "GT":
        return a > b
    if func == "GE":
        return a >= b
    if func == "LT":
        return a < b
    if func == "LE":
        return a <= b
    raise ApiError(1, "不支持的查询条件%s" % func)


def run_query(records, query, keys):
    rows = [r for r in records if all(matches(r, c) for c in (query.get("conditions") or []))]
    fields = query.get("fields")
    if not fields:
        return rows
    out = []
    for r in rows:
        item = {k: r[k] for k in keys if k in r}
        for f in fields:
            if f in r:
                item[f] = r[f]
            elif "_" in f:
                prefix, rest = f.split("_", 1)
                nested = r.get(prefix)
                if isinstance(nested, dict) and rest in nested:
                    item.setdefault(prefix, {})[rest] = nested[rest]
        out.append(item)
    return out


class State:
    def __init__(self, seed):
        now = datetime.now()
        self.today = now.date()
        self.titles = seed["titles"]
        self.graduates = seed["graduates"]
        self.services = seed["services"]
        self.service_by_id = {s["id"]: s for s in self.services}
        self.areas = seed["areas"]
        self.area_by_id = {a["id"]: a for a in self.areas}
        self.block_by_id = {b["id"]: b for a in self.areas for b in a["blocks"]}
        self.clinics = {c["id"]: c for c in seed["clinics"]}
        self.dentists = {d["id"]: d for d in seed["dentists"]}
        self.users = {u["id"]: dict(u, username=u["telephone"], token=secrets.token_hex(16))
                      for u in seed["users"]}
        self.relations = {}
        self.inbox = {}
        self.schedules = {}
        self.bookings = {}
        self.reviews = []

        # open slots for the next OPEN_DAYS days; some are already taken by other patients
        minutes = seed.get("slot_minutes", 30)
        ratio = seed.get("taken_ratio", 0.3)
        next_id = 1
        for d in seed["dentists"]:
            workdays = [self.today + timedelta(days=i) for i in range(OPEN_DAYS)
                        if (self.today + timedelta(days=i)).isoweekday() in d.get("weekdays", [])]
            for k, day in enumerate(workdays):
                rng = random.Random("%s|%s" % (d["id"], day.isoformat()))
                full = k in d.get("full_workdays", [])
                for t in d.get("times", seed["slot_times"]):
                    self.schedules[next_id] = {
                        "scheduleId": next_id, "uid": d["id"], "clinicId": d["clinicid"],
                        "bookDate": day.isoformat(), "bookTime": t, "offset": minutes,
                        "status": 0 if full or rng.random() < ratio else 1, "bookId": None}
                    next_id += 1

        for b in seed["bookings"]:
            user = self.users[b["uid"]]
            d = self.dentists[b["dentistid"]]
            day = (self.today + timedelta(days=b["day"])).isoformat()
            booking = {
                "bookId": b["id"], "dentistUid": d["id"], "clinicId": d["clinicid"],
                "patientId": user["id"], "bookDate": day, "bookTime": b["time"] + ":00",
                "offset": minutes, "patientMsg": b.get("patientMsg", ""),
                "patientFlag": b.get("patientFlag", 0), "bookTags": [b["service"]],
                "status": b["status"], "patientName": user["realname"], "patientTel": user["telephone"],
                "cancelReason": b.get("cancelReason"), "scheduleId": None,
                "createAt": stamp(now - timedelta(days=b.get("changed_days_ago", 0) + 1)),
                "updateAt": stamp(now - timedelta(days=b.get("changed_days_ago", 0)))}
            booking["relationId"] = self.relation_for(d["id"], user["id"], user["realname"],
                                                      user["telephone"], booking["createAt"])["id"]
            if b["status"] <= 2:
                slots = [s for s in self.dentist_slots(d["id"]) if s["bookDate"] >= day and s["status"] == 1]
                slots.sort(key=lambda s: (s["bookDate"], s["bookTime"] != b["time"], s["bookTime"]))
                if slots:
                    self.take(slots[0], booking)
            self.bookings[booking["bookId"]] = booking

        for i, r in enumerate(seed["reviews"], 1):
            user = self.users[r["uid"]]
            self.reviews.append({
                "id": i, "dentistid": r["dentistid"], "uid": user["id"], "bookid": r.get("bookid"),
                "username": mask(user["telephone"]), "service": r["service"],
                "addtime": stamp(now - timedelta(days=r["days_ago"])), "content": r["content"],
                "overall": float(r["overall"]), "manner": float(r["manner"]),
                "wait_time": float(r["wait_time"])})

        for s in seed.get("sms", []):
            for m in s["minutes_ago"]:
                self.inbox.setdefault(s["telephone"], []).append({
                    "type": s["type"], "code": self.new_code(), "time": now - timedelta(minutes=m)})
            self.inbox[s["telephone"]].sort(key=lambda e: e["time"])

    # ---- helpers over the state ----

    @staticmethod
    def new_code():
        return "%06d" % secrets.randbelow(1000000)

    def dentist_slots(self, dentist_id):
        return [s for s in self.schedules.values() if s["uid"] == dentist_id]

    def take(self, slot, booking):
        slot["status"] = 0
        slot["bookId"] = booking["bookId"]
        booking["scheduleId"] = slot["scheduleId"]
        booking["bookDate"] = slot["bookDate"]
        booking["bookTime"] = slot["bookTime"] + ":00"
        booking["offset"] = slot["offset"]

    def release(self, booking):
        slot = self.schedules.get(booking.get("scheduleId"))
        if slot and slot["bookId"] == booking["bookId"]:
            slot["status"] = 1
            slot["bookId"] = None
        booking["scheduleId"] = None

    def relation_for(self, dentist_id, patient_id, nickname, telephone, when):
        for rel in self.relations.values():
            if rel["dentistId"] == dentist_id and rel["patientId"] == patient_id:
                return rel
        rel = {"id": len(self.relations) + 1, "dentistId": dentist_id, "patientId": patient_id,
               "isvip": False, "nickname": nickname, "avatar": "", "patientTel": telephone,
               "pinyin": "", "addTime": when, "openid": ""}
        self.relations[rel["id"]] = rel
        return rel

    def booking_of(self, uid, bookid):
        booking = self.bookings.get(bookid)
        if booking is None or booking["patientId"] != uid:
            raise ApiError(207, "该预约不存在，请刷新重试!")
        return booking

    def service_json(self, service_id):
        s = self.service_by_id.get(service_id)
        if s is None:
            return None
        return {"book_service_id": s["id"], "name": s["name"], "description": s["description"]}

    def clinic_json(self, c, lon=0.0, lat=0.0):
        return {
            "clinicid": c["id"], "clinicname": c["name"], "province": c["province"], "city": c["city"],
            "area": self.area_by_id[c["areaid"]]["name"], "block_name": self.block_by_id[c["blockid"]]["name"],
            "address": c["address"], "long": c["long"], "lat": c["lat"], "tag": c["tag"], "brand": c["brand"],
            "distance": -1 if lon == 0 and lat == 0 else metres(lon, lat, c["long"], c["lat"])}

    def ratings(self, dentist_id):
        mine = [r for r in self.reviews if r["dentistid"] == dentist_id]
        if not mine:
            return 0, 0.0, 0.0, 0.0
        n = len(mine)
        return (n, round(sum(r["overall"] for r in mine) / n, 1), round(sum(r["manner"] for r in mine) / n, 1),
                round(sum(r["wait_time"] for r in mine) / n, 1))

    def open_days(self, dentist_id, start):
        days = {}
        for s in sorted(self.dentist_slots(dentist_id), key=lambda s: (s["bookDate"], s["bookTime"])):
            if s["bookDate"] >= start:
                days.setdefault(s["bookDate"], []).append({
                    "scheduleid": s["scheduleId"], "bookTime": s["bookTime"], "bookDate": s["bookDate"],
                    "offset": s["offset"], "status": s["status"]})
        return [{"date": k, "time": v} for k, v in days.items()]

    def dentist_json(self, d, lon=0.0, lat=0.0, start=None):
        count, overall, manner, wait = self.ratings(d["id"])
        title = self.titles[d["title"]]
        return {
            "dentistid": d["id"], "realname": d["realname"], "jobtitle": title, "commentnum": count,
            "likenum": d["likenum"], "overall": overall, "manner": manner, "wait_time": wait,
            "tags": d["tags"], "photo": d.get("photo", ""), "telphone": self.clinics[d["clinicid"]]["telephone"],
            "titlelist": title, "selfintro": d["selfintro"], "speciality": d["speciality"],
            "education": d["education"], "otherdesc": d["otherdesc"],
            "openbook": self.open_days(d["id"], start or self.today.isoformat()),
            "clinicinfo": self.clinic_json(self.clinics[d["clinicid"]], lon, lat)}

    def my_order_json(self, b):
        d = self.dentists[b["dentistUid"]]
        user = self.users.get(b["patientId"], {})
        return {
            "bookid": b["bookId"], "bookstatus": b["status"], "dentistinfo": self.dentist_json(d),
            "clinicinfo": self.clinic_json(self.clinics[b["clinicId"]]),
            "patientinfo": {"patientid": b["patientId"], "patientname": b["patientName"],
                            "telephone": b["patientTel"], "gender": user.get("gender", 0)},
            "book_service": self.service_json(b["bookTags"][0]) if b["bookTags"] else None,
            "symptom": b["patientMsg"], "patient_msg": b["patientMsg"],
            "create_at": b["createAt"], "update_at": b["updateAt"]}

    def book_record(self, b):
        d = self.dentists[b["dentistUid"]]
        c = self.clinics[b["clinicId"]]
        thor_clinic = {"clinicId": c["id"], "name": c["name"], "address": c["address"], "telephone": c["telephone"],
                       "blockName": self.block_by_id[c["blockid"]]["name"],
                       "areaName": self.area_by_id[c["areaid"]]["name"], "lon": c["long"], "lat": c["lat"]}
        dc = self.clinics[d["clinicid"]]
        record = {k: v for k, v in b.items() if k != "cancelReason"}
        record["bookTagDict"] = [self.service_by_id[t]["name"] for t in b["bookTags"] if t in self.service_by_id]
        record["dentist"] = {
            "uid": d["id"], "realname": d["realname"], "photo": d.get("photo", ""), "speciality": d["speciality"],
            "title": d["title"], "graduate": d["graduate"], "titleDict": self.titles[d["title"]],
            "graduateDict": self.graduates[d["graduate"]], "otherdesc": d["otherdesc"],
            "clinic": {"clinicId": dc["id"], "name": dc["name"], "address": dc["address"]}}
        record["clinic"] = thor_clinic
        record["relation"] = dict(self.relations[b["relationId"]])
        return record

    def schedule_record(self, s):
        c = self.clinics[s["clinicId"]]
        record = dict(s)
        record["clinic"] = {"clinicId": c["id"], "name": c["name"], "address": c["address"]}
        return record

    # ---- api.dental.example/index.php?s=... ----

    def api_bookservices(self, p):
        return [self.service_json(s["id"]) for s in self.services]

    def api_blocks(self, p):
        return [{"areaid": a["id"], "name": a["name"],
                 "blocks": [{"bid": b["id"], "name": b["name"]} for b in a["blocks"]]} for a in self.areas]

    def api_dentist_listall(self, p):
        service = to_int(p.get("bookserviceid", "0") or "0", "bookserviceid")
        lastid = to_int(p.get("lastid", "0") or "0", "lastid")
        lon = to_float(p.get("mylongitude", "0") or "0", "mylongitude")
        lat = to_float(p.get("mylatitude", "0") or "0", "mylatitude")
        area = p.get("areaid", "0")
        block = p.get("blockid", "0")
        theday = p.get("theday", "")
        start = max(theday, self.today.isoformat()) if re.match(r"^\d{4}-\d{2}-\d{2}$", theday) else None
        found = []
        for d in self.dentists.values():
            c = self.clinics[d["clinicid"]]
            if service != 0 and service not in d["services"]:
                continue
            if area not in ("", "0", "null") and c["areaid"] != area:
                continue
            if block not in ("", "0", "null") and c["blockid"] != block:
                continue
            found.append(d)
        # recommended first: best rated, then most reviewed, then by id
        found.sort(key=lambda d: (-self.ratings(d["id"])[1], -self.ratings(d["id"])[0], d["id"]))
        ids = [d["id"] for d in found]
        if lastid:
            found = found[ids.index(lastid) + 1:] if lastid in ids else []
        return [self.dentist_json(d, lon, lat, start) for d in found[:DENTIST_PAGE]]

    def api_dentist_detail(self, p):
        d = self.dentists.get(to_int(p.get("dentistid"), "dentistid"))
        if d is None:
            raise ApiError(400, "医生不存在，请检查!")
        return self.dentist_json(d)

    def api_openbooktime(self, p):
        d = self.dentists.get(to_int(p.get("dentistid"), "dentistid"))
        if d is None:
            raise ApiError(107, "该医生不存在，请您退出重试!")
        return self.open_days(d["id"], self.today.isoformat())

    def api_review_fetch(self, p):
        dentist_id = to_int(p.get("dentistid"), "dentistid")
        lastid = to_int(p.get("lastid", "0") or "0", "lastid")
        mine = sorted((r for r in self.reviews if r["dentistid"] == dentist_id),
                      key=lambda r: (r["addtime"], r["id"]), reverse=True)
        ids = [r["id"] for r in mine]
        if lastid:
            mine = mine[ids.index(lastid) + 1:] if lastid in ids else []
        return [{"username": r["username"], "addtime": r["addtime"], "content": r["content"],
                 "overall": r["overall"], "manner": r["manner"], "wait_time": r["wait_time"],
                 "bookservice": self.service_json(r["service"])} for r in mine[:REVIEW_PAGE]]

    def api_review_add(self, p):
        uid = to_int(p.get("uid"), "uid")
        booking = self.booking_of(uid, to_int(p.get("bookid"), "bookid"))
        if booking["status"] != 3:
            raise ApiError(210, "该预约当前不能评价")
        user = self.users[uid]
        now = datetime.now()
        review = {
            "id": max([r["id"] for r in self.reviews] + [0]) + 1, "dentistid": booking["dentistUid"],
            "uid": uid, "bookid": booking["bookId"], "username": mask(user["telephone"]),
            "service": booking["bookTags"][0] if booking["bookTags"] else None, "addtime": stamp(now),
            "content": p.get("content", ""), "overall": to_float(p.get("overall"), "overall"),
            "manner": to_float(p.get("manner"), "manner"), "wait_time": to_float(p.get("wait_time"), "wait_time")}
        self.reviews.append(review)
        booking["status"] = 5
        booking["updateAt"] = stamp(now)
        return {"bookid": booking["bookId"], "bookstatus": booking["status"]}

    def api_able_to_review(self, p):
        uid = to_int(p.get("uid"), "uid")
        dentist_id = to_int(p.get("dentist_uid"), "dentist_uid")
        waiting = [b for b in self.bookings.values()
                   if b["patientId"] == uid and b["dentistUid"] == dentist_id and b["status"] == 3]
        if not waiting:
            return None
        waiting.sort(key=lambda b: (b["updateAt"], b["bookId"]), reverse=True)
        return self.my_order_json(waiting[0])

    def api_book_cancel(self, p):
        booking = self.booking_of(to_int(p.get("uid"), "uid"), to_int(p.get("bookid"), "bookid"))
        if booking["status"] not in (0, 1, 2):
            raise ApiError(209, "取消失败!")
        self.release(booking)
        booking["status"] = 6
        booking["cancelReason"] = p.get("reason", "")
        booking["updateAt"] = stamp(datetime.now())
        return {"bookid": booking["bookId"], "bookstatus": booking["status"]}

    def api_book_change(self, p):
        booking = self.booking_of(to_int(p.get("uid"), "uid"), to_int(p.get("bookid"), "bookid"))
        if booking["status"] not in (0, 1, 2):
            raise ApiError(209, "该预约当前不能改约")
        slot = self.schedules.get(to_int(p.get("newscheduleid"), "newscheduleid"))
        if slot is None or slot["uid"] != booking["dentistUid"]:
            raise ApiError(108, "库存不存在,请重试!")
        if slot["status"] != 1:
            raise ApiError(110, "该时间已被预约，请选择其他时间")
        self.release(booking)
        self.take(slot, booking)
        booking["updateAt"] = stamp(datetime.now())
        return {"bookid": booking["bookId"], "scheduleid": slot["scheduleId"],
                "bookdate": booking["bookDate"], "booktime": booking["bookTime"]}

    # ---- NetThor services: thor.dentalcare.example, data.dentist-app.example ----

    def thor_book_get(self, body):
        query = body.get("queryRequest") or {}
        records = [self.book_record(b) for b in sorted(self.bookings.values(), key=lambda b: (b["updateAt"], b["bookId"]), reverse=True)]
        return run_query(records, query, ["bookId", "dentistUid", "clinicId", "patientId", "relationId"])

    def thor_schedule_get_by_patient(self, body):
        query = body.get("queryRequest") or {}
        slots = sorted(self.schedules.values(), key=lambda s: (s["bookDate"], s["bookTime"]))
        records = [self.schedule_record(s) for s in slots if s["status"] == 1]
        return run_query(records, query, ["scheduleId", "uid", "clinicId"])

    def thor_book_add(self, body):
        added = {}
        for i, request in enumerate(body.get("addRequests") or []):
            f = (request or {}).get("fields") or {}
            tel = str(f.get("patientTel") or "")
            name = str(f.get("patientName") or "").strip()
            if not MOBILE.search(tel):
                raise ApiError(204, "手机号不正确，请检查!")
            if not name:
                raise ApiError(205, "患者名称不能为空，请检查!")
            user = self.users.get(to_int(f.get("patientId"), "patientId"))
            if user is None:
                raise ApiError(206, "患者不存在，请关闭重试!")
            d = self.dentists.get(to_int(f.get("dentistUid"), "dentistUid"))
            if d is None:
                raise ApiError(203, "该医生不存在，请退出重试!")
            if to_int(f.get("clinicId"), "clinicId") not in self.clinics:
                raise ApiError(201, "诊所不存在,请刷新重试!")
            day, time = str(f.get("bookDate") or ""), str(f.get("bookTime") or "")[:5]
            slots = [s for s in self.dentist_slots(d["id"]) if s["bookDate"] == day and s["bookTime"] == time]
            if not slots:
                raise ApiError(108, "库存不存在,请重试!")
            if slots[0]["status"] != 1:
                raise ApiError(110, "该时间已被预约，请选择其他时间")
            now = stamp(datetime.now())
            rel = f.get("relation") or {}
            booking = {
                "bookId": max(list(self.bookings) + [1000]) + 1, "dentistUid": d["id"],
                "clinicId": to_int(f.get("clinicId"), "clinicId"), "patientId": user["id"],
                "patientMsg": str(f.get("patientMsg") or ""), "patientFlag": to_int(f.get("patientFlag", 0), "patientFlag"),
                "bookTags": [to_int(t, "bookTags") for t in (f.get("bookTags") or [])], "status": 0,
                "patientName": name, "patientTel": tel, "cancelReason": None, "scheduleId": None,
                "createAt": now, "updateAt": now}
            booking["relationId"] = self.relation_for(d["id"], user["id"], rel.get("nickname") or name, tel, now)["id"]
            self.take(slots[0], booking)
            self.bookings[booking["bookId"]] = booking
            added[str(i)] = self.book_record(booking)
        return added

    # ---- captcha and login: user.dentist-app.example, uc.dentalcare.example ----

    def uc_captcha_get(self, body):
        tel = str(body.get("telephone") or "")
        kind = body.get("type")
        if not MOBILE.search(tel):
            raise ApiError(1002, "请填写手机号不合法!")
        if kind not in ("sms", "voice"):
            raise ApiError(101, "验证码类型有误")
        now = datetime.now()
        sent = [e for e in self.inbox.get(tel, []) if e["type"] == "sms"]
        if kind == "sms":
            if sent and (now - sent[-1]["time"]).total_seconds() < SMS_INTERVAL:
                raise ApiError(109, "短信已发送，请1分钟以后操作")
            if len([e for e in sent if now - e["time"] < timedelta(days=1)]) >= SMS_DAILY:
                raise ApiError(113, "超过3次请求短信验证码,请使用语音验证码")
        self.inbox.setdefault(tel, []).append({"type": kind, "code": self.new_code(), "time": now})
        return {"telephone": tel, "type": kind}

    def uc_user_fetch(self, body):
        tel = str(body.get("username") or "")
        got = self.inbox.get(tel)
        if not got or str(body.get("captcha") or "") != got[-1]["code"]:
            raise ApiError(102, "验证码错误")
        user = next((u for u in self.users.values() if u["telephone"] == tel), None)
        if user is None:
            uid = max(self.users) + 1
            user = {"id": uid, "telephone": tel, "username": tel, "realname": "", "nickname": "",
                    "gender": 0, "photo": ""}
            self.users[uid] = user
        user["token"] = secrets.token_hex(16)
        return {"userid": user["id"], "username": user["username"], "gender": user["gender"],
                "realname": user["realname"], "nickname": user["nickname"], "photo": user["photo"],
                "telephone": user["telephone"], "token": user["token"]}

    def sms_inbox(self, tel):
        got = self.inbox.get(tel)
        if not got:
            return {"telephone": tel, "code": None}
        last = got[-1]
        return {"telephone": tel, "code": last["code"], "type": last["type"], "time": stamp(last["time"])}


API_ROUTES = {
    "app/enum/bookservices": State.api_bookservices,
    "app/enum/blocks": State.api_blocks,
    "app/dentist/listall": State.api_dentist_listall,
    "app/dentist/detail": State.api_dentist_detail,
    "app/schedule/openbooktime": State.api_openbooktime,
    "app/review/fetch": State.api_review_fetch,
    "app/review/add": State.api_review_add,
    "app/dentist/abletoreview": State.api_able_to_review,
    "app/book/cancel": State.api_book_cancel,
    "app/book/changeschedule": State.api_book_change,
}
THOR_ROUTES = {
    "/book/get": State.thor_book_get,
    "/book/add": State.thor_book_add,
    "/schedule/getByPatient": State.thor_schedule_get_by_patient,
}
UC_ROUTES = {
    "/captcha/get": State.uc_captcha_get,
    "/user/fetch": State.uc_user_fetch,
}


class Handler(BaseHTTPRequestHandler):
    state = None
    lock = threading.Lock()
    timeout = 30

    def setup(self):
        super().setup()
        if isinstance(self.connection, ssl.SSLSocket):
            self.connection.do_handshake()

    def log_message(self, fmt, *args):
        pass

    def send_json(self, obj, code=200):
        body = json.dumps(obj, ensure_ascii=False).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        self.answer()

    def do_POST(self):
        self.answer()

    def answer(self):
        url = urlsplit(self.path)
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length) if length > 0 else b""
        path = url.path.rstrip("/") or "/"
        try:
            if path == "/index.php":
                params = {k: v[-1] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
                if raw and "json" not in (self.headers.get("Content-Type") or ""):
                    params.update({k: v[-1] for k, v in
                                   parse_qs(raw.decode("utf-8"), keep_blank_values=True).items()})
                route = API_ROUTES.get(params.get("s", "").strip("/").lower())
                if route is None:
                    return self.send_json({"status": 1, "errorcode": 404, "errormsg": "接口不存在"}, 404)
                try:
                    with self.lock:
                        data = route(self.state, params)
                    self.send_json({"status": 0, "data": data})
                except ApiError as e:
                    self.send_json({"status": 1, "errorcode": e.code, "errormsg": e.msg})
            elif path in THOR_ROUTES or path in UC_ROUTES:
                thor = path in THOR_ROUTES
                try:
                    try:
                        body = json.loads(raw.decode("utf-8") or "{}")
                    except ValueError:
                        raise ApiError(1, "请求格式有误")
                    if not isinstance(body, dict):
                        raise ApiError(1, "请求格式有误")
                    with self.lock:
                        data = (THOR_ROUTES if thor else UC_ROUTES)[path](self.state, body)
                    self.send_json({"status": 200 if thor else 0, "data": data})
                except ApiError as e:
                    if thor:
                        self.send_json({"status": 400, "errorInfo": {"0": {"code": e.code, "msg": e.msg}}})
                    else:
                        self.send_json({"status": 1, "errorCode": e.code, "errormsg": e.msg})
            elif path == "/sms":
                tel = parse_qs(url.query).get("telephone", [""])[-1]
                with self.lock:
                    self.send_json(self.state.sms_inbox(tel))
            else:
                self.send_json({"status": 1, "errorcode": 404, "errormsg": "接口不存在"}, 404)
        except Exception as e:  # a bug here must not take the server down
            print("server.py: %s %s: %r" % (self.command, self.path, e), file=sys.stderr)
            self.send_json({"status": 1, "errorcode": 500, "errormsg": "服务器错误"}, 500)


class Server(ThreadingHTTPServer):
    daemon_threads = True

    def handle_error(self, request, client_address):
        pass  # dropped connections and failed TLS handshakes are not worth a traceback


def main():
    parser = argparse.ArgumentParser(description="Stand-in for the app's backend services.")
    parser.add_argument("--host", default="127.0.0.1")
    parser.add_argument("--port", type=int, default=80, help="http port (default 80)")
    parser.add_argument("--tls-port", type=int, default=443, help="https port (default 443)")
    parser.add_argument("--cert", default=os.environ.get("STUB_TLS_CERT"), help="PEM certificate (or STUB_TLS_CERT)")
    parser.add_argument("--key", default=os.environ.get("STUB_TLS_KEY"), help="PEM private key (or STUB_TLS_KEY)")
    parser.add_argument("--data", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"))
    args = parser.parse_args()

    with open(args.data, encoding="utf-8") as f:
        Handler.state = State(json.load(f))

    servers = [Server((args.host, args.port), Handler)]
    if args.cert:
        context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
        context.load_cert_chain(args.cert, args.key)
        tls = Server((args.host, args.tls_port), Handler)
        tls.socket = context.wrap_socket(tls.socket, server_side=True, do_handshake_on_connect=False)
        servers.append(tls)
    for s in servers[1:]:
        threading.Thread(target=s.serve_forever, daemon=True).start()
    try:
        servers[0].serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
