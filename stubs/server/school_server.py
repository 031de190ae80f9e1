#!/usr/bin/env python3
"""Stand-in for the school's REST server, which can't be had here.

It answers the paths that RetrofitHelper and ImageHelper call, computing each answer from
school_data.json beside it (log-in check, filters by user, student, school, role and date range).
The app keeps its made-up hosts and reaches this server through the JVM's http.proxyHost and
http.proxyPort, so request lines carry absolute URLs.

Usage: school_server.py [PORT]   (0 or none: a free port; the port is printed on the first line)
"""
import datetime
import email
import json
import os
import sys
import tempfile
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import unquote, urlsplit

DATA = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "school_data.json")))
UPLOADS = tempfile.mkdtemp(prefix="school-uploads-")
DEVICES = {}
NONE = [{"Status": "No Record Found"}]


def find(table, **match):
    return [row for row in DATA[table] if all(row.get(k) == v for k, v in match.items())]


def user_by(**match):
    users = find("users", **match)
    return users[0] if users else {}


def records(rows, *fields):
    """Each row with only the given fields and Status Success; NONE when there is no row."""
    return [dict({f: row.get(f) for f in fields}, Status="Success") for row in rows] or NONE


def notice_date(row):
    return (datetime.date.today() - datetime.timedelta(days=row["DaysAgo"])).isoformat()


def answer(call, args, query):
    if call == "appversiondetails":
        apps = find("apps", AppType=args[0])
        return {"GetAppVersionResult": dict(apps[0], Status="Success") if apps else NONE[0]}
    if call == "loginnewptcapp":
        user = user_by(UserName=args[0], Password=args[1])
        if not user:
            return {"VerifyParentsLoginResult": {"Status": "Invalid"}}
        return {"VerifyParentsLoginResult": {"Status": "Success", "UserAppRole": user["UserAppRole"],
                                             "Userid": user["Userid"], "Schoolid": user["Schoolid"]}}
    if call == "saveparentsnewdevice":
        DEVICES[args[0]] = (args[1], args[2])
        return {"SaveParentsNewDeviceResult": {"Status": "Success"}}
    if call == "aboutschool":
        school_id = user_by(Userid=args[0]).get("Schoolid", args[0])
        schools = find("schools", Schoolid=school_id)
        return {"GetSchoolResult": dict(schools[0], Status="Success") if schools else NONE[0]}
    if call == "student":
        students = find("students", StudentId=args[0])
        return {"GetStudentResult": dict(students[0], Status="Success") if students else NONE[0]}
    if call == "userallowedorblocked":
        allowed = user_by(UserName=args[0]).get("Allowed")
        return {"VerifyUserPermittedToUseAppOrNotResult": {"Status": "Success" if allowed else "Blocked"}}
    if call == "getappmenulist":
        return {"GetAppDynamicMenuResult": records(find("menu", School_Id=args[0], Role=args[1]),
                                                   "School_Id", "MenuId", "AppMenu", "MenuActivityUrl",
                                                   "Role", "MenuGroup", "MenuImageIcon")}
    if call == "circulars":
        return {"GetCircularsResult": records(find("circulars", StudentId=args[0], Type=args[1]),
                                              "Title", "FilePath")}
    if call == "syllabus":
        return {"GetSyllabusResult": records(find("syllabus", StudentId=args[0]), "Title", "FilePath")}
    if call == "informationarchive":
        school_id, start, end, kind = args[:4]
        rows = [dict(row, Date=notice_date(row)) for row in find("information", Schoolid=school_id, Type=kind)]
        rows = sorted((row for row in rows if start <= row["Date"] <= end), key=lambda row: row["Date"], reverse=True)
        return {"SearchInformationResult": records(rows, "Brief", "Date")}
    if call == "getnotificationsentrecord":
        return {"GetNotificationsSentRecordResult": records(
            find("notifications", Schoolid=args[0]), "NotificationTitle", "NotificationDetails",
            "NotificationType", "Session", "NotificationURL", "RecordInsertDate")}
    if call == "getallbuses":
        school_id = user_by(Userid=args[0]).get("Schoolid")
        return {"GetListOfBusesResult": records(find("buses", Schoolid=school_id),
                                                "Busname", "Busnumber", "Drivername", "Drivercontact")}
    if call == "getsiblings":
        return {"GetSiblingsResult": [{"SiblingID": s["StudentId"], "SiblingName": s["Name"]}
                                      for s in find("students", Parent=args[0])] or NONE}
    return None


class Handler(BaseHTTPRequestHandler):
    def reply(self, code, body, content_type="application/json"):
        data = body if isinstance(body, bytes) else json.dumps(body).encode()
        self.send_response(code)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        url = urlsplit(self.path)
        parts = [unquote(p) for p in url.path.split("/") if p]
        if parts[:1] == ["files"]:
            return self.reply(200, ("File %s of the school\n" % "/".join(parts[1:])).encode(), "text/plain")
        body = answer(parts[1], parts[2:], url.query) if parts[:1] == ["RestServiceImpl.svc"] and len(parts) > 1 else None
        if body is None:
            return self.reply(404, {"Status": "Unknown path"})
        self.reply(200, body)

    def do_POST(self):
        length = int(self.headers.get("Content-Length", 0))
        body = self.rfile.read(length)
        if urlsplit(self.path).path.rstrip("/") != "/api/ImageUpload":
            return self.reply(404, {"Status": "Unknown path"})
        message = email.message_from_bytes(
            b"Content-Type: " + self.headers["Content-Type"].encode() + b"\r\n\r\n" + body)
        for part in message.get_payload():
            if part.get_param("name", header="content-disposition") == "image":
                name = os.path.basename(part.get_filename() or "")
                if not name:
                    return self.reply(200, {"Status": "No File"})
                with open(os.path.join(UPLOADS, name), "wb") as f:
                    f.write(part.get_payload(decode=True))
                return self.reply(200, {"Status": "Success", "FileName": name})
        self.reply(400, {"Status": "No image part"})

    def log_message(self, fmt, *args):
        sys.stderr.write("school server: %s\n" % (fmt % args))


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 0), Handler)
    print(server.server_address[1], flush=True)
    server.serve_forever()
